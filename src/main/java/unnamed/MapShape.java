/*
 * Wraps a ShapeDelegate binder proxy and turns each call into a Parcel transaction with a numeric
 * code. Code 10 reads back a float, code 5 sends a float one-way, code 15 asks the remote side
 * whether another shape's delegate is equal, and code 16 returns a hash. Every RemoteException is
 * rethrown as the unchecked RuntimeRemoteException.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapShape
{
    /**
     * Each method casts this to ShapeDelegateProxy, so at run time it must be that type. Any other
     * implementation fails with ClassCastException.
     */
    public final ShapeDelegate delegate;

    public MapShape (ShapeDelegate delegate)
    {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public final float fetchFloat()
    {
        try
        {
            RemoteProxy proxy = (ShapeDelegateProxy) this.delegate;
            // The reply is recycled only after the float has been read from it.
            Parcel reply = proxy.transact(proxy.obtainParcel(), 10);
            float value = reply.readFloat();
            reply.recycle();
            return value;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void sendFloat (float value)
    {
        try
        {
            RemoteProxy proxy = (ShapeDelegateProxy) this.delegate;
            Parcel data = proxy.obtainParcel();
            data.writeFloat(value);
            // This is a one-way call, so no reply parcel is read or recycled here.
            proxy.transactOneway(data, 5);
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean equals (Object other)
    {
        // Objects that are not MapShape, including null, are unequal without any remote call.
        if (!(other instanceof MapShape))
            return false;
        else
        {
            try
            {
                ShapeDelegate own = this.delegate;
                ShapeDelegate theirs = ((MapShape) other).delegate;
                RemoteProxy proxy = (ShapeDelegateProxy) own;
                Parcel data = proxy.obtainParcel();
                // The other shape's delegate is written into the request, and the remote answer,
                // read as a nonzero int, decides equality.
                ParcelUtils2.writeStrongInterface(data, theirs);
                Parcel reply = proxy.transact(data, 15);
                boolean result = reply.readInt() != 0;
                reply.recycle();
                return result;
            }
            catch (RemoteException e)
            {
                throw new RuntimeRemoteException(e);
            }
        }
    }

    @Override
    public final int hashCode()
    {
        try
        {
            RemoteProxy proxy = (ShapeDelegateProxy) this.delegate;
            Parcel reply = proxy.transact(proxy.obtainParcel(), 16);
            int value = reply.readInt();
            reply.recycle();
            return value;
        }
        catch (RemoteException e)
        {
            throw new RuntimeRemoteException(e);
        }
    }


}
