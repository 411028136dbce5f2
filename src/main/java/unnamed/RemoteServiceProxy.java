/*
 * Passes a binder, a string and an int unchanged to RemoteProxy and adds RemoteCallback.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends RemoteProxy implements RemoteCallback {
    public RemoteServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
