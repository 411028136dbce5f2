/*
 * RemoteProxy that also implements ServiceInterface, passing the binder, string and int straight
 * to the parent constructor.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends RemoteProxy 
	implements ServiceInterface
{
	public ServiceProxy(IBinder binder, String string, int i)
	{
		super(binder, string, i);
	}
}
