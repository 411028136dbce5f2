package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

/**
 * Saved state that ParcelCreatorSwitch builds from (parcel, loader). No served library class matches it; its
 * creator reads only the superclass state, so it writes only that.
 */
public final class TabSavedState extends AbsSavedState {
    public static final Parcelable.Creator<TabSavedState> CREATOR = new ParcelCreatorSwitch(9);

    public TabSavedState(Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
    }

    public TabSavedState(Parcelable superState) {
        super(superState);
    }
}
