/*
 * Passes a Binder, a string and an int unchanged to RemoteProxy's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession3 extends RemoteProxy {
    public BinderSession3(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
