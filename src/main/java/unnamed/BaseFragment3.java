package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose view is the data-bound layout named by getLayoutId(). The binding is made in
 * onCreateView, so subclasses call super there before they use getBinding().
 */
public abstract class BaseFragment3<B extends ViewDataBinding> extends BaseFragment2 {
    private B binding;
    /** Set once the screen has handled Back. */
    public boolean backPressed;

    public abstract int getLayoutId();

    /** Set by markFragmentReady once the screen is ready. */
    public boolean isFragmentReady;

    /** Marks the screen ready; a screen with its own readiness overrides this. */
    public void markFragmentReady() {
        isFragmentReady = true;
    }

    public B getBinding() {
        return binding;
    }

    /** The screen's context; throws while the screen is not attached (requireContext). */
    public android.content.Context getContextOrThrow() {
        return requireContext();
    }

    /** The binding, or an IllegalStateException when the view has not been created. */
    public B requireBinding() {
        if (binding == null) {
            throw new IllegalStateException("Fragment " + this + " has no binding: its view is not created.");
        }
        return binding;
    }

    /** Wires the screen's views to the binding once it is made; a screen with nothing to wire leaves it empty. */
    public void bindViews() {
        setupBinding();
    }

    /** The home screen's name for bindViews. */
    public void setupBinding() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // The bound LiveData values follow the view's lifecycle (as BindingActivity's binding follows the activity).
        binding.setLifecycleOwner(getViewLifecycleOwner());
        bindViews();
        return binding.getRoot();
    }

    /** Stops the screen's pending requests; called when its view goes. A screen with requests overrides this. */
    public void cancelRequests() {
    }

    @Override
    public void onDestroyView() {
        cancelRequests();
        super.onDestroyView();
    }

    /**
     * Back pressed while this screen shows; a screen that handles it overrides this. The result is
     * Object so that both kinds of override fit: CarInfoFragment's returns nothing, and BackHandler
     * screens (TripHistoryFragment, TripDetailMapFragment) return whether the press goes on.
     */
    public Object onBackPressed() {
        return null;
    }
}
