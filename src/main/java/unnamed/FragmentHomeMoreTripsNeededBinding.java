/*
 * Binding for a layout whose views are found by the resource ids in a fixed table and then passed
 * to the parent binding. It has no bound variables, so its dirty flag only records whether a
 * rebind is pending. invalidateAll marks the binding dirty and asks for a rebind, and
 * executeBindings clears the flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.privilia.bestdriver.ui.view.VirtualScrollView;
import com.privilia.views.DrivewayCardView;
import com.targatelematics.targadrive.R;

public final class FragmentHomeMoreTripsNeededBinding extends MoreTripsNeededBinding {
    /**
     * Maps each layout id to its slot in the six-slot view array. Slot 0 is the root, which is not
     * in this table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts nonzero, so the binding counts as pending until executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    static {
        VIEWS_WITH_IDS.put(R.id.inner_view, 1);
        VIEWS_WITH_IDS.put(R.id.score_card, 2);
        VIEWS_WITH_IDS.put(R.id.image_car, 3);
        VIEWS_WITH_IDS.put(R.id.tv_more_trips, 4);
        VIEWS_WITH_IDS.put(R.id.tv_description, 5);
    }

    public FragmentHomeMoreTripsNeededBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, null, VIEWS_WITH_IDS));
    }

    // Views are mapped once and shared between the super call and the body
    private FragmentHomeMoreTripsNeededBinding(View view, Object[] os) {
        // Slots 2 and 5 go to the parent. The casts must agree with the view types in the layout,
        // or construction fails with ClassCastException.
        super(null, view, (DrivewayCardView) os[2], (TextView) os[5]);
        ImageView imageCar = (ImageView) os[3];
        LinearLayout innerView = (LinearLayout) os[1];
        TextView moreTrips = (TextView) os[4];
        ((VirtualScrollView) os[0]).setTag(null);
        // Marks the root view with this binding, and invalidateAll then sets the flag and requests
        // the first rebind.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // With no observable fields bound, no field change ever marks the binding dirty.
        return false;
    }
}
