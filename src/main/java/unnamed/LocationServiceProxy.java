package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.location.zzda;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The fused location client a pending current-location request was made on (TypedPair.first), as
 * play-services-location's own client (zzda, the client ImageReaderWrapper's removal call works on).
 * unregister removes the listener registered under the tag: the client's listener removal, which also
 * removes it on the service side when removeRemotely is set, and ends task with the outcome.
 */
public final class LocationServiceProxy {
    public final zzda client;

    public LocationServiceProxy(zzda client) {
        this.client = client;
    }

    public void unregister(ListenerTag tag, boolean removeRemotely, TaskCompletionSource task) throws RemoteException {
        client.zzB(tag.toKey(), removeRemotely, task);
    }
}
