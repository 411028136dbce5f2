/*
 * Parcelable request holding a string list, a PendingIntent and a label, written to a parcel as
 * fields numbered 1 to 3 inside an object header.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class PendingIntentRequest extends AbstractParcelable {

    public static final Parcelable.Creator<PendingIntentRequest> CREATOR = new ParcelCreator(22);
    public final ItemList credentials;
    public final String label;
    public final PendingIntent pendingIntent;

    public PendingIntentRequest(ArrayList arrayList, PendingIntent pendingIntent, String str) {
        ItemList list;
        // A null list becomes the shared empty list, so credentials is never null; any other list
        // is passed through ItemList.copyOf.
        if (arrayList == null) {
            IndexedListIterator iterator = ItemList.EMPTY_ITERATOR;
            list = ImmutableObjectList.EMPTY;
        } else {
            list = ItemList.copyOf(arrayList);
        }
        this.credentials = list;
        this.pendingIntent = pendingIntent;
        this.label = str;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The header position returned here must go to finishObjectHeader after every field is
        // written; the flags i are passed on to the PendingIntent's own write.
        int i2 = BatteryChecker.beginObjectHeader(parcel, 20293);
        BatteryChecker.writeStringList(parcel, 1, this.credentials);
        BatteryChecker.writeParcelable(parcel, 2, this.pendingIntent, i);
        BatteryChecker.writeString(parcel, 3, this.label);
        BatteryChecker.finishObjectHeader(parcel, i2);
    }
}
