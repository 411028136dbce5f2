package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Service side of a remote binder interface: checks the caller's interface token, then hands the
 * call to onTransact(data, code).
 */
public abstract class AbstractSession extends Binder implements IInterface {
    public final int kind;

    public AbstractSession(String descriptor, int kind) {
        attachInterface(this, descriptor);
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return onTransact(data, code);
    }

    public abstract boolean onTransact(Parcel data, int code) throws RemoteException;
}
