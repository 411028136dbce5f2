/*
 * Adds no behaviour: the binder, string and int go unchanged to RemoteProxy's constructor.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession2 extends RemoteProxy implements RemoteInterface {
    public BinderSession2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
