/*
 * Binds a trip detail layout. It looks up the layout's views once by id, hands them to the base
 * class, and wraps some slots in nested bindings first. A dirty-flag word, read and written under
 * the instance lock, records pending work: invalidateAll sets it and requests a rebind, and
 * executeBindings consumes it and attaches the two trip button click callbacks. Each callback is
 * built with this binding as its ClickHandler3, and onItemClick writes the clicked view's id into
 * routePolyline's speedCounter and logs an analytics event.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.gridlayout.widget.GridLayout;

import com.privilia.bestdriver.ui.view.map.LegendLineView;

public final class TripDetailBinding extends TripDetailBindingBase implements ClickHandler3 {

    // Maps view ids to their index in the bindings array
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll; executeBindings reads only bit 2.
     */
    public long mDirtyFlags = -1L;
    /**
     * mCallback1 goes on tripStartButton and mCallback2 on tripEndButton.
     */
    public final OnClickDispatcher mCallback1;
    public final OnClickDispatcher mCallback2;

    static {
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.trip_start, 5);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.trip_end, 6);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.acceleration, 7);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.braking, 8);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.cornering, 9);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.phone_usage, 10);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.driving_modes_list, 11);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.trip_date_bar_view, 12);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.legend_arrow, 13);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.legend_content_wrapper_layout, 14);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.legend_loading_line_wraper, 15);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.legend_loading_line, 16);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.legend_good_spd_line, 17);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.legend_high_spd_line, 18);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.legend_low_gps_line, 19);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.tv_trip_score, 20);
        sViewsWithIds.put(com.targatelematics.targadrive.R.id.trip_type_line, 21);
    }

    public TripDetailBinding(View root) {
        // 22 is the size of the bindings array: one past 21, the highest slot index in
        // sViewsWithIds.
        this(root, ViewDataBinding.mapBindings(root, 22, null, sViewsWithIds));
    }

    private TripDetailBinding(View root, Object[] bindings) {
        // Slots 5 to 10 are wrapped with ViewTreeHandlers.bind and slot 11 with
        // FavSelectionAdapter.bind, each only when the slot is non-null, otherwise null is passed.
        // The other slots are cast directly. Arguments follow the base constructor's order, not
        // slot order, so match them by position when editing.
        super(null, root,
                bindings[7] != null ? ViewTreeHandlers.bind((View) bindings[7]) : null,
                bindings[8] != null ? ViewTreeHandlers.bind((View) bindings[8]) : null,
                bindings[9] != null ? ViewTreeHandlers.bind((View) bindings[9]) : null,
                bindings[11] != null ? FavSelectionAdapter.bind((View) bindings[11]) : null,
                (GridLayout) bindings[3],
                (ImageView) bindings[13],
                (LinearLayout) bindings[14],
                (LegendLineView) bindings[17],
                (LegendLineView) bindings[18],
                (LegendLineView) bindings[16],
                (LinearLayout) bindings[15],
                (LegendLineView) bindings[19],
                (LinearLayout) bindings[4],
                bindings[10] != null ? ViewTreeHandlers.bind((View) bindings[10]) : null,
                (LinearLayout) bindings[2],
                (AppCompatImageView) bindings[1],
                (TextView) bindings[12],
                bindings[6] != null ? ViewTreeHandlers.bind((View) bindings[6]) : null,
                bindings[5] != null ? ViewTreeHandlers.bind((View) bindings[5]) : null,
                (View) bindings[21],
                (TextView) bindings[20]);
        this.dateBarView.setTag(null);
        this.glWrapper.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.tripStartButton.setTag(null);
        this.tripEndButton.setTag(null);
        setRootTag(root);
        // Both callbacks are built before invalidateAll, so the executeBindings that follows
        // attaches real listeners rather than null.
        mCallback1 = new OnClickDispatcher(2, 1, this);
        mCallback2 = new OnClickDispatcher(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        // The flags are snapshotted and cleared under the lock, so an invalidateAll running at the
        // same time is not lost. The work then runs outside the lock on the copy j.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // invalidateAll sets exactly 2, and the initial -1 also has that bit, so the listeners are
        // attached once after each invalidation.
        if ((j & 2) != 0) {
            this.tripStartButton.setOnClickListener(this.mCallback1);
            this.tripEndButton.setOnClickListener(this.mCallback2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value counts as pending, including bits that executeBindings never acts
            // on.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 2 remains set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public final void onItemClick(View view, int mSelectedTripTypeId) {
        // The int picks the branch and is then overwritten with the clicked view's id. Cases 1 and
        // 2 do the same work, and any other value does nothing. For example, case 1 with a view
        // whose id is X logs the event and sets X on speedCounter.
        switch (mSelectedTripTypeId) {
            case 1:
                RoutePolyline routePolyline = this.routePolyline;
                // A null routePolyline or a null view returns quietly, with no log and no update.
                if (routePolyline != null) {
                    if (view != null) {
                        view.getId();
                        mSelectedTripTypeId = view.getId();
                        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "trip_type_select", "trip_tracking", "view", null);
                        // speedCounter is cast to MutableLiveData, whose setValue must run on the
                        // main thread; this relies on clicks arriving there.
                        Integer selectedId = mSelectedTripTypeId;
                        ((androidx.lifecycle.MutableLiveData) routePolyline.speedCounter).setValue(selectedId);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                RoutePolyline routePolyline2 = this.routePolyline;
                if (routePolyline2 != null) {
                    if (view != null) {
                        view.getId();
                        mSelectedTripTypeId = view.getId();
                        ServiceLocator.getLocalConfig().logEvent(AnalyticsEvent.screen_view, "trip_type_select", "trip_tracking", "view", null);
                        Integer selectedId2 = mSelectedTripTypeId;
                        ((androidx.lifecycle.MutableLiveData) routePolyline2.speedCounter).setValue(selectedId2);
                        return;
                    }
                    return;
                }
                return;
            default:
        }
    }
}
