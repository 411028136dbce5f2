package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import com.targatelematics.targadrive.R;

/**
 * Binding of fragment_vehicle_recall, one recall in its card.
 */
public final class FragmentVehicleRecallBinding extends ViewDataBinding {
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEWS_WITH_IDS.put(R.id.recall_card, 1);
        VIEWS_WITH_IDS.put(R.id.recall_title, 2);
        VIEWS_WITH_IDS.put(R.id.recall_date, 3);
        VIEWS_WITH_IDS.put(R.id.recall_divider, 4);
        VIEWS_WITH_IDS.put(R.id.recall_details, 5);
        VIEWS_WITH_IDS.put(R.id.recall_summary, 6);
        VIEWS_WITH_IDS.put(R.id.recall_consequence, 7);
        VIEWS_WITH_IDS.put(R.id.recall_remedy, 8);
        VIEWS_WITH_IDS.put(R.id.recall_notes, 9);
        VIEWS_WITH_IDS.put(R.id.recall_campaign, 10);
        VIEWS_WITH_IDS.put(R.id.recall_done, 11);
    }

    public FragmentVehicleRecallBinding(Object bindingComponent, View root, int localFieldCount) {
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
