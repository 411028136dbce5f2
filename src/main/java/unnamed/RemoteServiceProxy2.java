/*
 * Binder proxy that passes its binder, string and int straight to RemoteProxy.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy2 extends RemoteProxy {
    public RemoteServiceProxy2(IBinder binder, String s, int n) {
        super(binder, s, n);
    }
}
