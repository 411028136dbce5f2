package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class ViewHolderFactory {

	public List getExtraViews() {
		return Collections.emptyList();
	}

	public abstract LayoutBinding createHolder(View view, int viewType);

	public abstract LayoutBinding createHolders(View[] views, int viewType);
}
