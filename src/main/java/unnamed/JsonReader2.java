package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * Watches network changes while the app has an activity or the trip recording service runs, and
 * tells the app's receivers (a speed check logs the Wi-Fi state) by the local broadcast
 * com.privilia.sdk.NETWORK_STATE.
 */
public final class JsonReader2 {
    private static JsonReader2 instance;

    private NetworkChangeCallback networkCallback;
    private int users;

    public static synchronized JsonReader2 getInstance() {
        if (instance == null) {
            instance = new JsonReader2();
        }
        return instance;
    }

    /** An activity was created while none was alive. */
    public synchronized void register(Context context) {
        if (users++ == 0) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkCallback = new NetworkChangeCallback(this, context.getApplicationContext());
            manager.registerDefaultNetworkCallback(networkCallback);
        }
    }

    /** The last alive activity was destroyed. */
    public synchronized void unregister(Context context) {
        if (users > 0 && --users == 0 && networkCallback != null) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            try {
                manager.unregisterNetworkCallback(networkCallback);
            } catch (IllegalArgumentException e) {
                // the callback was not registered
            }
            networkCallback = null;
        }
    }

    /** The trip recording service was created. */
    public void init(Context context) {
        register(context);
    }

    /** The trip recording service stops. */
    public void onServiceStopped(Context context) {
        unregister(context);
    }

    public static void notifyCallback(JsonReader2 callback, Context context) {
        Intent intent = new Intent("com.privilia.sdk.NETWORK_STATE");
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
