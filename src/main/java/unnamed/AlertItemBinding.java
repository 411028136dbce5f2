/*
 * Binds an alert card layout: the constructor maps the layout's views into slots, tags the root
 * and schedules a first bind. executeBindings then attaches a click dispatcher to the container
 * view. A click on that view posts the view model's selected vehicle id as a pending-update event.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.targatelematics.targadrive.R;

public final class AlertItemBinding extends CardLayoutBinding implements ClickHandler3 {
    /**
     * Maps each plain view id to its slot in the seven-slot array that mapBindings fills; slots 0
     * and 1, the root frame and the container, are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final OnClickDispatcher clickHandler;
    /**
     * Pending-change bits, guarded by this object's lock; the value 2 means the click listener
     * still has to be attached.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = sViewsWithIds;
        sparseIntArray.put(R.id.card_container, 2);
        sparseIntArray.put(R.id.line, 3);
        sparseIntArray.put(R.id.alert_title, 4);
        sparseIntArray.put(R.id.alert_description, 5);
        sparseIntArray.put(R.id.alert_icon, 6);
    }

    public AlertItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 7, null, sViewsWithIds));
    }

    private AlertItemBinding(View view, Object[] bindings) {
        super(null, view, (RelativeLayout) bindings[1], (TextView) bindings[5], (ImageView) bindings[6], (TextView) bindings[4], (CardView) bindings[2]);
        this.dirtyFlags = -1L;
        LinearLayoutCompat line = (LinearLayoutCompat) bindings[3];
        this.currentView.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Clicks routed through this dispatcher arrive in onItemClick.
        this.clickHandler = new OnClickDispatcher(1, 1, this);
        // Sets dirtyFlags to 2 and requests a rebind, so the first executeBindings attaches the
        // click listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so changes marked while the bind runs
            // are kept for the next pass.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((j & 2) != 0) {
            this.currentView.setOnClickListener(this.clickHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int fieldId, int viewType, Object any) {
        return false;
    }

    @Override
    public final void onItemClick(android.view.View view, int fieldId) {
        OdometerPromptViewModel odometerPromptViewModel = this.viewModel;
        // With no view model set, a click does nothing.
        if (odometerPromptViewModel != null) {
            odometerPromptViewModel.pendingUpdate.setEvent(odometerPromptViewModel.selectedVehicleId);
        }
    }
}
