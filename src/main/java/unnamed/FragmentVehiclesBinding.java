package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.privilia.views.DefaultActionBar;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_vehicles.
 */
public final class FragmentVehiclesBinding extends ScreenBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.action_bar, 1);
        VIEWS_WITH_IDS.put(R.id.vehicles_list, 2);
        VIEWS_WITH_IDS.put(R.id.vehicles_empty, 3);
        VIEWS_WITH_IDS.put(R.id.vehicles_empty_icon, 4);
        VIEWS_WITH_IDS.put(R.id.vehicles_empty_text, 5);
    }

    public FragmentVehiclesBinding(Object bindingComponent, View root, DefaultActionBar actionBar, LinearLayout linearLayout, RecyclerView recyclerView, ConstraintLayout constraintLayout) {
        super(bindingComponent, root, actionBar, linearLayout, recyclerView, constraintLayout);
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
