package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state that ParcelCreatorSwitch builds from (parcel, loader). No served library class matches it; its
 * creator reads only the superclass state, so it writes only that.
 */
public final class SelectionSavedState extends AbsSavedState {
    public static final Parcelable.Creator<SelectionSavedState> CREATOR = new ParcelCreatorSwitch(5);

    public SelectionSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }

    public SelectionSavedState(Parcelable superState) {
        super(superState);
    }
}
