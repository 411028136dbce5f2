package unnamed;

import android.os.RemoteException;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzaq;

/**
 * The binder that Dispatcher.requestCallback hands to the map service (transaction 12, getMapAsync):
 * when the service calls back with its map delegate, the callback gets the GoogleMap over it.
 */
public final class ParcelCallbackStub extends zzaq {
    private final OnMapReadyCallback callback;

    public ParcelCallbackStub(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public void zzb(IGoogleMapDelegate delegate) throws RemoteException {
        callback.onMapReady(new GoogleMap(delegate));
    }
}
