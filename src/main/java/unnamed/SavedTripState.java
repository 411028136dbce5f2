/*
 * Parcelable holder of trip data: string lists of ids, labels and tags, typed items, routes and
 * stops, plus a version and a name; CREATOR rebuilds instances from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class SavedTripState implements Parcelable {
    public static final Creator<SavedTripState> CREATOR = new ParcelCreator(14);
    public ArrayList ids;
    public ArrayList labels;
    public SavedEntry[] items;
    public int version;
    public String name;
    public ArrayList tags;
    public ArrayList routes;
    public ArrayList stops;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The field order is fixed, so whatever reads the parcel back must read the same fields in
        // this same order.
        parcel.writeStringList(ids);
        parcel.writeStringList(labels);
        parcel.writeTypedArray(items, flags);
        parcel.writeInt(version);
        parcel.writeString(name);
        parcel.writeStringList(tags);
        parcel.writeTypedList(routes);
        parcel.writeTypedList(stops);
    }
}
