/*
 * Binder proxy for the Play services location manager interface, built on RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class LocationManagerServiceProxy extends RemoteProxy {
    public LocationManagerServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 3);
    }
}
