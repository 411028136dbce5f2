/*
 * Data binding for the qualifying-trips home section that has no bound variables and only tracks a
 * dirty flag. invalidateAll marks it dirty and requests a rebind, executeBindings clears the flag
 * without touching any view, and hasPendingBindings reports whether a rebind is still outstanding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

public final class HomeQualifyingTripsBinding extends FragmentHomeQualifyingBinding {

    /**
     * Maps view resource ids to binding indices 1–3; it is filled once in the static block.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    /**
     * 0 means nothing is pending; it is read and written only under this binding's lock.
     */
    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L)
                return false;
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // There are no observable fields, so field changes never trigger a rebind.
        return false;
    }

    public HomeQualifyingTripsBinding(Object o, View v, DrivewayCardView card, TextView explainer, GridLayout punchcard) {
        super(o, v, card, explainer, punchcard);
    }

    static {
        VIEWS_WITH_IDS.put(R.id.card, 1);
        VIEWS_WITH_IDS.put(R.id.home_qualifying_trips_explainer, 2);
        VIEWS_WITH_IDS.put(R.id.home_qualifying_trips_punchcard, 3);
    }
}
