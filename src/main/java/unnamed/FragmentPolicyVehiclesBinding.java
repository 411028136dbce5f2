package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_policy_vehicles: the list of the policy vehicles in the root frame.
 */
public final class FragmentPolicyVehiclesBinding extends VehiclesFragmentBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.vehicles_container, 1);
    }

    public FragmentPolicyVehiclesBinding(Object bindingComponent, View root, LinearLayout layout, FrameLayout rootLayout) {
        super(bindingComponent, root, layout, rootLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
