package unnamed;

import android.os.IBinder;

/**
 * The binder proxy of the map delegate service that Dispatcher (kind 23) and RemoteCommand send their parcels to.
 */
public class ParcelService extends RemoteProxy {
    public ParcelService(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
