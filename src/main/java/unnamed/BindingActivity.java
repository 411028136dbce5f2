/*
 * Activity base that sets the layout from getLayoutId, finds the data binding for the content
 * view, stores it and makes the activity its lifecycle owner. getBinding throws if read before
 * onCreate has stored it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.databinding.DataBinderMapperImpl;

public abstract class BindingActivity 
	extends BaseActivity
{
	public ViewDataBinding binding;

	public BindingActivity()
	{
	}
	
	public abstract int getLayoutId();
	
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		int i = getLayoutId();
		DataBinderMapperImpl maper = 
			ViewBindingInflater.binderMapper;
		setContentView(i);
		// The lookup walks the children of the android.R.id.content frame, so setContentView must
		// run first or there is nothing to bind.
		ViewDataBinding binding = ViewBindingInflater.getDataBinderForChildren((ViewGroup)
			getWindow().getDecorView().findViewById(android.R.id.content), 0, i);
		Intrinsics.checkNotNullParameter(binding, "<set-?>");
		this.binding = binding;
		getBinding().setLifecycleOwner(this);
	}
	
	public final ViewDataBinding getBinding()
	{
		ViewDataBinding databinding = binding;
		if(databinding != null)
		{
			return databinding;
		}
		else
		{
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}
	}
}
