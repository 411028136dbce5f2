/*
 * Saved view state that carries one extra Parcelable after the superclass state. The parcel
 * constructor reads it back in the same order that writeToParcel writes it, and CREATOR builds
 * instances from parcels.
 */
package unnamed;

import androidx.customview.view.AbsSavedState;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateWithParcelable extends AbsSavedState {
    public static final Parcelable.Creator<SavedStateWithParcelable> CREATOR = new ParcelCreatorSwitch(8);
    public Parcelable parcelable;

    public SavedStateWithParcelable(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Without a given loader, the RecyclerView LayoutManager class loader is used so the
        // nested parcelable's class can still be found.
        if (classLoader == null) {
            classLoader = LayoutManager.class.getClassLoader();
        }

        this.parcelable = parcel.readParcelable(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        // Written after the superclass state; the parcel constructor reads it in the same
        // position.
        parcel.writeParcelable(this.parcelable, 0);
    }

    /**
     * The extra parcelable stays null until it is assigned.
     */
    public SavedStateWithParcelable(Parcelable superState) {
        super(superState);
    }
}
