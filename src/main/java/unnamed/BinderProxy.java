/*
 * Binds IRemoteService to RemoteProxy, passing binder, string and int unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class BinderProxy extends RemoteProxy implements IRemoteService {
    public BinderProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
