package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Pager saved state: the page position, the scroll offset within it and the nested (adapter) state.
 * ParcelCreatorSwitch's default branch reads them in this order after the superclass state.
 */
public final class PagerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<PagerSavedState> CREATOR = new ParcelCreatorSwitch(14);
    public int position;
    public int offset;
    public Parcelable nestedState;

    public PagerSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }

    public PagerSavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(position);
        out.writeInt(offset);
        out.writeParcelable(nestedState, flags);
    }
}
