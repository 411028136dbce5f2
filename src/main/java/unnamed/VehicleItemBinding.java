/*
 * Data binding for a vehicle list row that maps the row's views by id, attaches a click callback
 * to the root once bindings run, and forwards clicks to the vehicles screen. Changes set bits in
 * dirtyFlags under the binding's own lock and request a rebind. executeBindings takes and clears
 * the flags under that lock and attaches the click listener only when bit 4 is set. A click
 * selects the row's vehicle by its text only when an item is bound and the camera config's feature
 * option is enabled.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.targatelematics.targadrive.R;

public final class VehicleItemBinding extends ItemBinding implements ClickHandler3 {
    public static final SparseIntArray sViewsWithIds;
    public final OnClickDispatcher mCallback;
    public long dirtyFlags;

    static {
        // Maps four view ids to array slots 2 to 5, which the constructor reads; slots 0 and 1 are
        // the card and the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.rightArrowImage, 2);
        sViewsWithIds.put(R.id.vehicle_image, 3);
        sViewsWithIds.put(R.id.vehicle_image_divider, 4);
        sViewsWithIds.put(R.id.vehicle_nickname, 5);
    }

    public VehicleItemBinding(View view) {
        this(view, ViewDataBinding.mapBindings(view, 6, null, sViewsWithIds));
    }

    // the views are mapped before the super constructor runs and handed in here
    private VehicleItemBinding(View view, Object[] objArr) {
        super((Object) null, view, (ConstraintLayout) objArr[1], (ImageView) objArr[2], (CardView) objArr[0], (SimpleDraweeView) objArr[3], (TextView) objArr[5]);
        // All bits start set, and invalidateAll then resets them to bit 4 alone, so the first pass
        // attaches the listener.
        this.dirtyFlags = -1L;
        this.root.setTag(null);
        this.card.setTag(null);
        setRootTag(view);
        this.mCallback = new OnClickDispatcher(1, 1, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((4 & j) != 0) {
            this.root.setOnClickListener(this.mCallback);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, int i2, Object obj) {
        return false;
    }

    @Override
    public final void bind(ComponentListener componentListener) {
        this.item = componentListener;
        synchronized (this) {
            // Bit 2 is not read by executeBindings, so binding an item never re-attaches the
            // listener.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void onItemClick(View view, int i) {
        String str = this.text;
        ComponentListener componentListener = this.item;
        if (componentListener != null) {
            Intrinsics.checkNotNullParameter(str, "vehicleId");
            if (((TaggedHolder) AppContainer.getInstance().configStore).getCameraConfig().features.options.enabled) {
                ((VehiclesFragment) componentListener.target).select(str);
            }
        }
    }
}
