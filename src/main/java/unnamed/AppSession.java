package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * In-process broadcasts of the app (trip started, logged out), sent and received through the
 * local broadcast manager of the application context. Kotlin callers also name it LocalBroadcaster.
 */
public final class AppSession {
    private static AppSession instance;

    public final LocalBroadcastManager manager;

    private AppSession(Context context) {
        this.manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
    }

    public static synchronized AppSession getInstance(Context context) {
        if (instance == null) {
            instance = new AppSession(context);
        }
        return instance;
    }

    public boolean sendBroadcast(Intent intent) {
        return manager.sendBroadcast(intent);
    }

    public boolean send(Intent intent) {
        return sendBroadcast(intent);
    }

    public void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        manager.registerReceiver(receiver, filter);
    }
}
