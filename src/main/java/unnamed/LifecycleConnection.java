package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Messenger;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * Kind 0: the session lifecycle client's connection to the lifecycle service (ServiceHolder2 kind 11, the copy of
 * firebase-sessions' SessionLifecycleClient). On connect the service's messenger is kept in the holder's store and the
 * queued messages are sent; on disconnect it is dropped, so later messages queue again.
 */
public final class LifecycleConnection implements ServiceConnection {
    public final int kind;
    public final ServiceHolder2 client;

    public LifecycleConnection(int kind, ServiceHolder2 client) {
        this.kind = kind;
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder serviceBinder) {
        Log.d("SessionLifecycleClient", "Connected to SessionLifecycleService. Queue size " + ((LinkedBlockingDeque) client.cache).size());
        client.store = new Messenger(serviceBinder);
        ArrayList messages = new ArrayList();
        ((LinkedBlockingDeque) client.cache).drainTo(messages);
        CameraPhotoHelper.launchAsync(ScopeFactory.create((kotlin.coroutines.CoroutineContext) client.owner), null, new SendMessagesTask(client, messages, null), 3);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
        Log.d("SessionLifecycleClient", "Disconnected from SessionLifecycleService");
        client.store = null;
    }
}
