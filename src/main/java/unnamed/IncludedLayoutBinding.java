package unnamed;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privilia.bestdriver.ui.view.HeaderView;
import com.privilia.bestdriver.ui.view.home.CarAnimationView;
import com.targatelematics.targadrive.R;

/**
 * The views of score_header, the header that the score screens include: the car animation, the
 * expandable header and the view that collapses it.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    public final View root;
    public final CarAnimationView carView;
    public final HeaderView headerView;
    public final View collapseView;

    private IncludedLayoutBinding(View root, CarAnimationView carView, HeaderView headerView, View collapseView) {
        this.root = root;
        this.carView = carView;
        this.headerView = headerView;
        this.collapseView = collapseView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static IncludedLayoutBinding bind(View root) {
        int missingId = R.id.score_header_car;
        CarAnimationView carView = ViewBindings.findChildViewById(root, missingId);
        if (carView != null) {
            missingId = R.id.score_header_view;
            HeaderView headerView = ViewBindings.findChildViewById(root, missingId);
            if (headerView != null) {
                missingId = R.id.score_header_collapse;
                View collapseView = ViewBindings.findChildViewById(root, missingId);
                if (collapseView != null) {
                    return new IncludedLayoutBinding(root, carView, headerView, collapseView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missingId));
    }
}
