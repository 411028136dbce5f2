package unnamed;

import android.os.RemoteException;

/**
 * A call to the car host's binder with no result, as car-app's CarAppNotificationBroadcastReceiver hands one to the
 * host (MultiCallback2's IStartCarApp.startCarApp): it may fail with RemoteException when the host has died.
 */
public interface CarAppCall {
    void call() throws RemoteException;
}
