package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Fields of the fragment_policy_vehicles binding.
 */
public abstract class VehiclesFragmentBinding extends ViewDataBinding {
    public final LinearLayout layout;
    public final FrameLayout rootLayout;
    public VehiclesViewModel viewModel;

    public VehiclesFragmentBinding(Object bindingComponent, View root, LinearLayout layout, FrameLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
        this.rootLayout = rootLayout;
    }
}
