/*
 * Data binding for a maintenance details screen that has no bound expressions, only a fixed map of
 * view IDs. dirtyFlags is shared state guarded by the instance lock. requestRebind sets it and
 * then runs executeBindings on the calling thread, hasPendingBindings reports whether it is
 * nonzero, and invalidateAll sets it to 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import com.targatelematics.targadrive.R;

public final class MaintenanceDetailsBinding extends ViewDataBinding {
    /**
     * Maps each layout view ID to an index from 1 to 6. The static block fills it once, before any
     * instance exists.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIdMap.put(R.id.card, 1);
        viewIdMap.put(R.id.maintenance_details_wrapper, 2);
        viewIdMap.put(R.id.digital_glovebox_service_perform_label, 3);
        viewIdMap.put(R.id.maintenance_items_list, 4);
        viewIdMap.put(R.id.digital_glovebox_service_done_label, 5);
        viewIdMap.put(R.id.service_mark_as_done, 6);
    }

    public MaintenanceDetailsBinding(Object obj, View root, int id) {
        super(obj, root, id);
    }

    @Override
    public void requestRebind() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        executeBindings();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, int field, Object obj) {
        return false;
    }

}
