/*
 * Adapts DataBinderMapper to two abstract factory methods keyed by layout id. Both getDataBinder
 * overloads drop the binding component. Dependencies come from getExtraViews, which is empty by
 * default. Every layout tag resolves to 0 and every BR id to null.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.Collections;
import java.util.List;

public abstract class ViewHolderFactory extends DataBinderMapper {

	/**
	 * Subclasses override this to supply extra mappers; collectDependencies returns whatever this
	 * gives.
	 */
	public List getExtraViews() {
		return Collections.emptyList();
	}

	public abstract ViewDataBinding createHolder(View view, int viewType);

	public abstract ViewDataBinding createHolders(View[] views, int viewType);

	@Override
	public final androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		return createHolder(view, layoutId);
	}

	@Override
	public final androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		return createHolders(views, layoutId);
	}

	@Override
	public final List<DataBinderMapper> collectDependencies() {
		return getExtraViews();
	}

	// The app's mappers find a binding by layout id only; a layout tag alone names none of them.
	@Override
	public int getLayoutId(String tag) {
		return 0;
	}

	@Override
	public String convertBrIdToString(int id) {
		// No BR id is ever translated to a name; every id gives null.
		return null;
	}
}
