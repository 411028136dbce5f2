package unnamed;

import android.view.View;

/**
 * Fields of the fragment_new_home_discount binding.
 */
public abstract class HomeDiscountBinding extends ViewDataBinding {
    public ProfileViewModel viewModel;

    public HomeDiscountBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
