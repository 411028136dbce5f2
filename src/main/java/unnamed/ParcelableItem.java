/*
 * Parcelable list entry with display text, a key, extra text and a selection flag; toString yields
 * the text alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableItem implements Parcelable {
    public static final Parcelable.Creator<ParcelableItem> CREATOR = new IntStateCreator(10);

    public String text;

    public String key;

    public String extra;

    public boolean selected;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return this.text;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field order is the wire format: whatever reads this parcel must read text, key, extra
        // and the selected byte in this same order.
        parcel.writeString(this.text);
        parcel.writeString(this.key);
        parcel.writeString(this.extra);
        // The boolean is written as a byte, 1 or 0.
        parcel.writeByte(this.selected ? (byte) 1 : 0);
    }
}
