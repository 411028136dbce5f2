/*
 * Saved view state that adds an index and a visibility flag to its parent's state.
 */
package unnamed;

import androidx.customview.view.AbsSavedState;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends AbsSavedState {
    public static final Parcelable.Creator<SavedState> CREATOR = new ParcelCreatorSwitch(12);
    public int index;
    public boolean visible;

    public SavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Reads happen in the order writeToParcel writes, parent state first, then index, then
        // visible as an int.
        this.index = parcel.readInt();
        this.visible = parcel.readInt() != 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.index);
        // The boolean is stored as 1 or 0, and a reader treats any nonzero value as true.
        parcel.writeInt(this.visible ? 1 : 0);
    }

    /**
     * Wraps the parent state, and index and visible keep their defaults of 0 and false.
     */
    public SavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
