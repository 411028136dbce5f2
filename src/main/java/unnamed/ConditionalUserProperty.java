/*
 * Immutable parcelable record of a property name, its params, an origin and a creation timestamp.
 * writeToParcel writes the fields under numbered ids inside an object header, and CREATOR rebuilds
 * instances on the reading side.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ConditionalUserProperty extends AbstractKey {

    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR = new ParcelCreator(12);
    public final String name;
    public final EventParams params;
    public final String origin;
    public final long creationTimestamp;

    public ConditionalUserProperty(String str, EventParams evtParams, String str2, long timestamp) {
        name = str;
        params = evtParams;
        origin = str2;
        creationTimestamp = timestamp;
    }

    @Override
    public final String toString() {
        // String.valueOf makes null params print as "null" rather than throw.
        String str = String.valueOf(params);
        return "origin=" + origin + ",name=" + name + ",params=" + str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is begun before the fields and finished after them with the returned
        // position, so everything written in between belongs to this object.
        int i = BatteryChecker.beginObjectHeader(parcel, 20293);
        BatteryChecker.writeString(parcel, 2, name);
        BatteryChecker.writeParcelable(parcel, 3, params, flags);
        BatteryChecker.writeString(parcel, 4, origin);
        // The long field gets a small header declaring 8 bytes, followed by the raw long.
        BatteryChecker.writeSmallHeader(parcel, 5, 8);
        parcel.writeLong(creationTimestamp);
        BatteryChecker.finishObjectHeader(parcel, i);
    }

    /**
     * Copies name, params and origin from the source but takes the new timestamp instead of the
     * source's.
     */
    public ConditionalUserProperty(ConditionalUserProperty srcItem, long timestamp) {
        ClassSerialDescriptor.checkNotNull(srcItem);
        name = srcItem.name;
        params = srcItem.params;
        origin = srcItem.origin;
        creationTimestamp = timestamp;
    }
}
