/*
 * Abstract horizontal scroll view that also acts as an adapter item-selection listener, leaving
 * both selection callbacks to subclasses.
 */
package unnamed;

import android.content.Context;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;

public abstract class SelectableScrollView extends HorizontalScrollView implements AdapterView.OnItemSelectedListener {
	protected SelectableScrollView(Context context) {
		super(context);
	}
}
