/*
 * Reports a count of 4 for kind 0 and 5 for any other kind. On release it sends a new parcel
 * through the secondary proxy of the owner's Dispatcher, with code 15 for kind 0 and 5 otherwise.
 * A RemoteException from the send is rethrown unchecked as RuntimeRemoteException.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class RemoteCommand implements ReferenceCounted
{
	public final int kind;
	
	public final AppCoordinator owner;
	
	public RemoteCommand(AppCoordinator owner, int kind)
	{
		this.kind = kind;
		this.owner = owner;
	}
	
	@Override
	public final int getCount()
	{
		switch(kind)
		{
			case 0:
				return 4;
			default:
				return 5;
		}
	}
	
	@Override
	public final void release()
	{
		switch(kind)
		{
			case 0:
				Dispatcher service = (Dispatcher) 
					owner.enabledFlag;
				// getClass() works as a null check, so a null Dispatcher fails with
				// NullPointerException before the proxy is read.
				service.getClass();
				try
				{
					RemoteProxy proxy = (ParcelService) service.secondary;
					proxy.send(proxy.newParcel(), 15);
					return;
				}
				catch(RemoteException remoteexception)
				{
					throw new RuntimeRemoteException(remoteexception);
				}
		}
		
		Dispatcher service = (Dispatcher) 
			owner.enabledFlag;
		service.getClass();
		try
		{
			RemoteProxy proxy = (ParcelService) service.secondary;
			proxy.send(proxy.newParcel(), 5);
			return;
		}
		catch(RemoteException remoteexception1)
		{
			throw new RuntimeRemoteException(remoteexception1);
		}
	}
}
