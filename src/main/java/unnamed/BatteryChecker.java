package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

/**
 * Writes safe-parcel fields (header of id and size, then the value) as the Play services SafeParcelWriter does;
 * the parcelables' writeToParcel methods call it.
 */
public final class BatteryChecker {
    private BatteryChecker() {
    }

    // Opens an object header with the given id and a size filled in by finishObjectHeader; returns where the data
    // starts.
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(id | 0xFFFF0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void finishObjectHeader(Parcel parcel, int start) {
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    // A field header for a value of the given byte size; sizes from 0xFFFF up take a second int.
    public static void writeSmallHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(id | 0xFFFF0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    public static void writeString(Parcel parcel, int id, String value) {
        SafeParcelWriter.writeString(parcel, id, value, false);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        SafeParcelWriter.writeParcelable(parcel, id, value, flags, false);
    }

    public static void writeStringList(Parcel parcel, int id, List values) {
        SafeParcelWriter.writeStringList(parcel, id, (List<String>) values, false);
    }
}
