package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.common.internal.ICancelToken;

/**
 * Client side of a Play services cancel token in another process: cancel() is sent as a one-way
 * call (transaction 2).
 */
public final class CancelTokenProxy extends RemoteProxy implements ICancelToken {
    public CancelTokenProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    @Override
    public void cancel() throws RemoteException {
        transactOneway(obtainData(), 2);
    }
}
