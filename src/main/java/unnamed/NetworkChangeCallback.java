/*
 * ConnectivityManager callback that reacts the same way whenever a network becomes available or is
 * lost. It calls AppStatusReporter.reportStatus, then JsonReader2.notifyCallback with the stored
 * callback and context.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    public final JsonReader2 callback;
    public final Context context;

    public NetworkChangeCallback(JsonReader2 callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public final void onAvailable(Network network) {
        // The base call runs before reporting, and the report runs before the notification, on
        // each availability change.
        super.onAvailable(network);
        AppStatusReporter.reportStatus();
        JsonReader2.notifyCallback(callback, context);
    }

    @Override
    public final void onLost(Network network) {
        super.onLost(network);
        AppStatusReporter.reportStatus();
        JsonReader2.notifyCallback(callback, context);
    }
}
