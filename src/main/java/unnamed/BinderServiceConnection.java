package unnamed;

import android.os.IBinder;

/**
 * Adds no behaviour and passes the binder, string and int straight to RemoteProxy.
 */
public final class BinderServiceConnection extends RemoteProxy implements RemoteInterface {

	public BinderServiceConnection(IBinder iBinder, String string, int i) {
		super(iBinder, string, i);
	}
}
