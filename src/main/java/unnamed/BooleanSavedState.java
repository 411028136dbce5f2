/*
 * Saves one checked flag alongside a view's parent saved state. The flag is written as an int
 * after the superclass data, and the parcel constructor reads it back in that same order.
 */
package unnamed;

import androidx.customview.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public final class BooleanSavedState extends AbsSavedState {
    public boolean checked;

    public static final Parcelable.Creator<BooleanSavedState> CREATOR =
            new ParcelCreatorSwitch(2);

    //===========================================================================
    public BooleanSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // Any stored value other than 1 reads back as false. This read must come after super, so
        // that the parcel cursor is already past the parent state.
        checked = source.readInt() == 1;
    }

    //---------------------------------------------------------------------------
    @Override
    public final void writeToParcel(@NonNull Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeInt(checked ? 1 : 0);
    }

    //---------------------------------------------------------------------------
    public BooleanSavedState(Parcelable superState) {
        super(superState);
    }
}
