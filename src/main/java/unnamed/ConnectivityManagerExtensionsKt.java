/*
 * Static wrappers for ConnectivityManager and NetworkCapabilities calls. Each one null-checks its
 * receiver with the Kotlin intrinsic, throwing with the name "<this>" before delegating to the
 * platform method unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public abstract class ConnectivityManagerExtensionsKt {
    public static final NetworkCapabilities getNetworkCapabilities(ConnectivityManager connectivityManager, Network network) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        // The network argument is not checked here and goes straight to the platform call.
        return connectivityManager.getNetworkCapabilities(network);
    }

    public static final boolean hasCapability(NetworkCapabilities networkCapabilities, int i) {
        Intrinsics.checkNotNullParameter(networkCapabilities, "<this>");
        return networkCapabilities.hasCapability(i);
    }

    public static final void unregisterNetworkCallback(ConnectivityManager connectivityManager, ConnectivityManager.NetworkCallback networkCallback) {
        Intrinsics.checkNotNullParameter(connectivityManager, "<this>");
        Intrinsics.checkNotNullParameter(networkCallback, "networkCallback");
        // The callback must be non-null; it is then passed to the platform for unregistration.
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
