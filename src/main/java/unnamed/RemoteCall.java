package unnamed;

import android.os.RemoteException;

/**
 * A call made on a Play services client: it receives the connected client and the completion
 * source that its result or failure goes to.
 */
public interface RemoteCall {
    void accept(Object client, Object completion) throws RemoteException;
}
