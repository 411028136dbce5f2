/*
 * Saved view state that appends a slider progress float and a selected index int after the
 * superclass state. writeToParcel writes super state, float, then int, the same order both parcel
 * constructors read them back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class ProgressSavedState extends AbsSavedState
{
    public static final Parcelable.Creator<ProgressSavedState> CREATOR;
    public float sliderProgress;
    public int selectedIndex;

    public ProgressSavedState(final Parcel parcel) {
        // Reads the super state with this class's own loader, while the two-argument form uses the
        // loader it is given.
        super((Parcelable) parcel.readParcelable(ProgressSavedState.class.getClassLoader()));
        sliderProgress = parcel.readFloat();
        selectedIndex = parcel.readInt();
    }

    /** The merged creator's form (ParcelCreatorSwitch 7): the super state is read with the given loader. */
    public ProgressSavedState(final Parcel parcel, final ClassLoader loader) {
        super(parcel, loader);
        sliderProgress = parcel.readFloat();
        selectedIndex = parcel.readInt();
    }

    /**
     * Built from a super state alone, sliderProgress and selectedIndex start at 0 until assigned.
     */
    public ProgressSavedState(final androidx.customview.view.AbsSavedState superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        super.writeToParcel(parcel, n);
        parcel.writeFloat(this.sliderProgress);
        parcel.writeInt(this.selectedIndex);
    }

    static {
        // Instances restored from a parcel are made by IntStateCreator constructed with argument
        // 3.
        CREATOR = (Creator)new IntStateCreator(3);
    }
}
