/*
 * Parcelable wrapper that carries one Bundle, written as field 1 of a single object header.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<BundleParcelable> CREATOR = new ParcelCreator(6);
    public final Bundle bundle;

    public BundleParcelable(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginObjectHeader returns the header's start position, and finishObjectHeader needs that
        // same value, so every field write must sit between the two calls.
        int beginObjectHeader = SystemUtils.beginObjectHeader(parcel, 20293);
        SystemUtils.writeBundle(parcel, 1, this.bundle);
        SystemUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
