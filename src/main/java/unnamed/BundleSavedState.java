/*
 * Keeps a view's saved state as its parent's state plus one Bundle so it can travel in a Parcel.
 * Reading and writing both handle the parent state first and the bundle second, and the two orders
 * must stay matched.
 */
package unnamed;

import androidx.customview.view.AbsSavedState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleSavedState extends AbsSavedState {
    public Bundle bundle;

    public BundleSavedState(final Parcel parcel, ClassLoader loader) {
        super(parcel, loader);
        // A null loader falls back to this class's own loader so the bundle's contents can still
        // be unmarshalled.
        bundle = parcel.readBundle(loader == null ? BundleSavedState.class.getClassLoader() : loader);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeBundle(bundle);
    }

    public BundleSavedState(Parcelable superState) {
        super(superState);
    }

    public static final Parcelable.Creator<BundleSavedState> CREATOR = new ParcelCreatorSwitch(6);
}
