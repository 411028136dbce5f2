/*
 * Session type that hands its binder, key and callback type unchanged to the RemoteProxy
 * constructor and overrides the RemoteSession completion hook.
 */
package unnamed;

import android.os.IBinder;

public final class BinderSession extends RemoteProxy implements RemoteSession {

    public BinderSession(IBinder binder, String key, int callbackType) {
        super(binder, key, callbackType);
    }

    @Override
    public final void onCompleted() {
        // Always throws a NullPointerException.
        throw null;
    }
}
