/*
 * View binding for a screen with a card and a grid that binds no expressions, so dirtyFlags only
 * tracks whether a rebind is pending. invalidateAll marks it dirty and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

public final class FragmentRenewalQualifyingBindingImpl extends FragmentRenewalQualifyingBinding {
    public long dirtyFlags;

    /**
     * Maps each view ID to an index from 1 to 4.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.card, 1);
        VIEWS_WITH_IDS.put(R.id.home_qualifying_driver_container, 2);
        VIEWS_WITH_IDS.put(R.id.home_qualifying_trips_explainer, 3);
        VIEWS_WITH_IDS.put(R.id.qualified_drivers_num, 4);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No values are bound, so executing only clears the pending state.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Sets the flags to 2; requestRebind is called after the lock is released.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, int boxId, Object obj) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

    public FragmentRenewalQualifyingBindingImpl(Object bindingComponent, View root, DrivewayCardView card, GridLayout grid) {
        super(bindingComponent, root, card, grid);
    }

}
