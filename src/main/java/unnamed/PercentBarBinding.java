/*
 * Data binding for a percent-bar layout. It maps the root ConstraintLayout and four child views
 * from the inflated tree and keeps pending work as bits in dirtyFlags. Bit 4 is the only bit used:
 * invalidateAll sets it, and executeBindings consumes it by installing the click callback on the
 * root. onItemClick selects the driver whose guid matches this binding. It does so only when that
 * driver is not active and the camera config allows driver switching.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.privilia.views.AvatarView;
import com.privilia.views.GlowingFrameLayout;
import com.targatelematics.targadrive.R;

import java.util.Iterator;
import java.util.List;

public final class PercentBarBinding extends PercentageBarBinding implements ClickHandler3 {

    /**
     * Maps view ids to binding slots 1 to 4; slot 0 holds the root, which is why mapBindings asks
     * for 5 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 4.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final OnClickDispatcher mCallback;

    static {
        sViewsWithIds.put(R.id.percent_bar, 1);
        sViewsWithIds.put(R.id.percent_bar_avatar_wrapper, 2);
        sViewsWithIds.put(R.id.percent_bar_avatar, 3);
        sViewsWithIds.put(R.id.percent_label, 4);
    }


    public PercentBarBinding(final View root) {
        this(root, ViewDataBinding.mapBindings(root, 5, null, sViewsWithIds));
    }

    private PercentBarBinding(final View root, final Object[] bindings) {
        super(null, root, (GlowingFrameLayout) bindings[1], (AvatarView) bindings[3], (FrameLayout) bindings[2], (TextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // The callback object receives this binding and is set as the root's click listener in
        // executeBindings.
        this.mCallback = new OnClickDispatcher(1, 1, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared under the lock, so an invalidateAll arriving meanwhile is kept
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 4 is set by every invalidateAll, so each such call reinstalls the click listener on
        // the next binding pass.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.mboundView0.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        // requestRebind runs outside the lock, after the flag is already visible to
        // executeBindings.
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // The binding observes no fields, so field changes never mark it dirty.
        return false;
    }

    @Override
    public final void onItemClick(final View view, final int sourceId) {
        // With a null view model, a click does nothing; with a view model but a null guid,
        // checkNotNullParameter throws.
        final String mGuid = this.guid;
        final DistractionViewModel mViewModel = this.viewModel;
        if (mViewModel != null) {
            final DistractionViewModel ps = (DistractionViewModel) mViewModel;
            Intrinsics.checkNotNullParameter(mGuid, "guid");
            final List list = (List) ps.drivers.getValue();
            // only a driver that is not already active can be selected
            boolean canSelect = false;
            // The first driver with a matching guid decides the outcome; a null list or no match
            // leaves canSelect false.
            if (list != null) {
                final Iterator iterator = ((Iterable) list).iterator();
                while (iterator.hasNext()) {
                    final DriverData driverData = (DriverData) iterator.next();
                    if (Intrinsics.areEqual(driverData.getDriverGuid(), mGuid)) {
                        canSelect = !driverData.isActive();
                        break;
                    }
                }
            }
            if (canSelect) {
                // The driver-switch flag is read from the app-wide config store on each click, so
                // changes to it apply at once.
                if (((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().options.driverSwitch.enabled) {
                    final List list1 = (List) ps.drivers.getValue();
                    if (list1 != null) {
                        // The list is read again and select is called for every driver with the
                        // guid, so duplicate entries are selected more than once.
                        for (DriverData driverData : (List<DriverData>) list1) {
                            if (Intrinsics.areEqual(driverData.getDriverGuid(), mGuid)) {
                                ps.driverSelection.select(driverData);
                            }
                        }
                    }
                }
            }
        }
    }
}
