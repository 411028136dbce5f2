/*
 * Thin static wrappers over platform calls: one reads an SDK extension version, and two query the
 * process-exit records the system keeps for an app.
 */
package unnamed;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

public abstract class ActivityManagerCompat {
    public static int getSdkExtensionVersion() {
        return SdkExtensions.getExtensionVersion(1000000);
    }

    public static List getHistoricalExitReasons(ActivityManager activityManager) {
        // A null package, pid 0 and max 0 ask for every recorded exit of the calling app's own
        // package.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }

    public static List getHistoricalExitReasonsForProcess(ActivityManager activityManager, String str) {
        // Max 1 limits the result to the most recent exit record for the given package name.
        return activityManager.getHistoricalProcessExitReasons(str, 0, 1);
    }
}
