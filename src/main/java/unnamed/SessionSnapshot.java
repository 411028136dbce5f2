/*
 * A Parcelable holding extras, a FeatureFlag array, a version and a route config. writeToParcel
 * frames them with an object header: it opens the header, writes fields 1 to 4 each tagged with
 * its id, then closes the header. Parcels are read back through CREATOR.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class SessionSnapshot extends AbstractParcelable {

    public static final Parcelable.Creator<SessionSnapshot> CREATOR = new ParcelCreator(28);
    public Bundle extras;
    public FeatureFlag[] entries;
    public int version;
    public ParcelableRouteConfig sensorData;

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int objectHeader = SystemUtils.beginObjectHeader(parcel, 20293);
        SystemUtils.writeBundle(parcel, 1, this.extras);
        SystemUtils.writeParcelableArray(parcel, 2, this.entries, flags);
        // Field 3 gets its small header written by hand, just before its raw int value.
        SystemUtils.writeSmallHeader(parcel, 3, 4);
        parcel.writeInt(this.version);
        SystemUtils.writeParcelable(parcel, 4, this.sensorData, flags);
        SystemUtils.finishObjectHeader(parcel, objectHeader);
    }
}
