package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * Fields of the fragment_policy_vehicles binding.
 */
public abstract class VehiclesFragmentBinding extends ViewDataBinding {
    /** The vehicles' rows (vehicles_container). */
    public final LinearLayout policyInsuredVehicles;
    public final FrameLayout rootLayout;
    /** Shown until the first vehicle list arrives. */
    public final View progressView;
    public VehiclesViewModel viewModel;

    public VehiclesFragmentBinding(Object bindingComponent, View root, LinearLayout layout, FrameLayout rootLayout) {
        super(bindingComponent, root, 0);
        this.policyInsuredVehicles = layout;
        this.rootLayout = rootLayout;
        this.progressView = root.findViewById(com.targatelematics.targadrive.R.id.progress_view);
    }
}
