package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;

import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

public final class FragmentRenewalQualifyingBindingImpl extends FragmentRenewalQualifyingBinding {
    public long dirtyFlags;

    public static final SparseIntArray idToLayoutMap = new SparseIntArray();
    static {
        idToLayoutMap.put(R.id.card, 1);
        idToLayoutMap.put(R.id.home_qualifying_driver_container, 2);
        idToLayoutMap.put(R.id.home_qualifying_trips_explainer, 3);
        idToLayoutMap.put(R.id.qualified_drivers_num, 4);
    }

    @Override
    public final void executeBindings() {
        // dirtyFlags is only read and written under this instance's lock.
        synchronized(this) {
            // Clearing every bit makes hasPendingBindings report false until requestRebind runs.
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
        // No observable field is tracked, so field changes never mark this binding dirty.
        return false;
    }

    public FragmentRenewalQualifyingBindingImpl(Object argObj, View argVieww, DrivewayCardView argcardr, GridLayout argho) {
        super(argObj, argVieww, argcardr, argho);
    }

}
