/*
 * Parcelable that is sent as a binder: writeToParcel creates one StubTransactionHandler wrapping
 * this object on first use and writes its binder, and onEvent is an empty hook.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBinder implements Parcelable {
    public static final Parcelable.Creator<ParcelableBinder> CREATOR = new ParcelCreator(6);
    public ResultReceiverInterface binder;

    public void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The lock makes concurrent writes share a single handler.
        synchronized (this) {
            if (this.binder == null) {
                this.binder = new StubTransactionHandler(this);
            }
            parcel.writeStrongBinder(this.binder.asBinder());
        }
    }
}
