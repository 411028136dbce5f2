package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.recyclerview.widget.RecyclerView;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_vehicle_maintenances: a scrolling list with its icons.
 */
public final class FragmentVehicleMaintenancesBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.maintenances_scroll, 1);
        VIEWS_WITH_IDS.put(R.id.maintenances_icon, 2);
        VIEWS_WITH_IDS.put(R.id.maintenances_empty_icon, 3);
        VIEWS_WITH_IDS.put(R.id.maintenances_list, 4);
    }

    public FragmentVehicleMaintenancesBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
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
