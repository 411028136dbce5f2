package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Installs the app's secondary dex files into the class loader, as the app start asks from
 * attachBaseContext (with the application, then with its base context). Every release the app's
 * minSdkVersion 24 allows runs ART, which loads every dex of the APK itself, so there is nothing to
 * install and the call only records that.
 */
public final class ContextInstaller {
    private static final String TAG = "ContextInstaller";

    private ContextInstaller() {
    }

    public static void install(Context context) {
        Log.i(TAG, "Installing application");
        Log.i(TAG, "VM has multidex support, MultiDex support library is disabled.");
    }
}
