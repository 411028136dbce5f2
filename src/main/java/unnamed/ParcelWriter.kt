package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Writes a Parcelable argument of a binder call: a 0 for null, else 1 followed by the object
 * (the same layout as ParcelUtils2.writeTypedObject, which it uses).
 */
object ParcelWriter {
    @JvmStatic
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        ParcelUtils2.writeTypedObject(parcel, value)
    }
}
