/*
 * Binder stub that receives result calls. Transaction FIRST_CALL_TRANSACTION carries an int code
 * and an optional Bundle, both passed to the callback's onEvent. The interface-descriptor query is
 * answered with the descriptor, and every other code goes to Binder's default handling.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class StubTransactionHandler extends Binder implements ResultReceiverInterface {

    public static final int DEFAULT_CODE = 0;

    public final ParcelableBinder callback;

    public StubTransactionHandler(ParcelableBinder callback) {
        this.callback = callback;
        this.attachInterface(this, ResultReceiverInterface.DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        String descriptor = ResultReceiverInterface.DESCRIPTOR;
        // Codes from FIRST_CALL_TRANSACTION through 16777215 must carry a matching interface
        // token, and enforceInterface throws when it does not match.
        if(code >= FIRST_CALL_TRANSACTION && code <= 16777215) {
            data.enforceInterface(descriptor);
        }

        // Interface descriptor query
        if(code == 1598968902) {
            reply.writeString(descriptor);
            return true;
        }

        if(code != FIRST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }

        int receiverCode = data.readInt();
        // A zero int means a null Bundle; any other value means a Bundle follows in the parcel.
        Bundle bundle = data.readInt() != 0 ? (Bundle)Bundle.CREATOR.createFromParcel(data) : null;
        this.callback.onEvent(receiverCode, bundle);
        return true;
    }
}
