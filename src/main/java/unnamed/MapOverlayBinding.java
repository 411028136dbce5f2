package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of map_overlay, the trip map screen: its toolbar, the legend toggle icon and button, the
 * driving mode container and the included legend (map_legend_popup, bound by TripDetailBinding).
 * viewModel is assigned after construction; nothing in the layout is bound to it. The trip header views the route
 * drawing reads are TripMapBinding's.
 */
public final class MapOverlayBinding extends TripMapBinding {
    public final DefaultActionBar toolbar;
    public final ImageView toggleIcon;
    public final ImageView toggleButton;
    public final FrameLayout drivingModeContainer;
    public final TripDetailBindingBase legend;
    public RoutePolyline viewModel;
    public long dirtyFlags = -1L;

    public MapOverlayBinding(View root) {
        super(root);
        int id = R.id.map_toolbar;
        DefaultActionBar toolbar = ViewBindings.findChildViewById(root, id);
        ImageView toggleIcon = null;
        ImageView toggleButton = null;
        FrameLayout drivingModeContainer = null;
        View legendRoot = null;
        if (toolbar != null) {
            id = R.id.legend_toggle_icon;
            toggleIcon = ViewBindings.findChildViewById(root, id);
            if (toggleIcon != null) {
                id = R.id.legend_toggle_button;
                toggleButton = ViewBindings.findChildViewById(root, id);
                if (toggleButton != null) {
                    id = R.id.driving_mode_container;
                    drivingModeContainer = ViewBindings.findChildViewById(root, id);
                    if (drivingModeContainer != null) {
                        id = R.id.map_legend;
                        legendRoot = ViewBindings.findChildViewById(root, id);
                    }
                }
            }
        }
        if (legendRoot == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        this.toolbar = toolbar;
        this.toggleIcon = toggleIcon;
        this.toggleButton = toggleButton;
        this.drivingModeContainer = drivingModeContainer;
        this.legend = new TripDetailBinding(legendRoot);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return this.legend.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.legend.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.legend);
    }
}
