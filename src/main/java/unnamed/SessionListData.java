/*
 * Parcelable carrying a string list and a typed list of SessionEntry objects. Writing and reading
 * must use the same field order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class SessionListData implements Parcelable {
    public static final Parcelable.Creator<SessionListData> CREATOR = new MultiCreator(5);

    public final List stringList;
    public final List typedList;

    public SessionListData(ArrayList stringList, ArrayList typedList) {
        this.stringList = stringList;
        this.typedList = typedList;
    }

    @Override
    public final int describeContents() {
        // 0 means the parcel contains no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Strings go first, then the typed list; the Parcel constructor reads them back in the
        // same order.
        parcel.writeStringList(this.stringList);
        parcel.writeTypedList(this.typedList);
    }

    public SessionListData(Parcel parcel) {
        this.stringList = parcel.createStringArrayList();
        // The entries are rebuilt through SessionEntry.CREATOR.
        this.typedList = parcel.createTypedArrayList(SessionEntry.CREATOR);
    }
}
