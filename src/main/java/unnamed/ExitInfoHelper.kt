package unnamed

import android.app.ActivityManager
import android.app.ApplicationExitInfo
import androidx.annotation.RequiresApi

/** The platform's record of why the app's processes ended (API 30 and up). */
object ExitInfoHelper {
    /** Every recorded exit of the package's processes (any pid, no count limit), newest first. */
    @JvmStatic
    @RequiresApi(30)
    fun getHistoricalProcessExitReasons(activityManager: ActivityManager, packageName: String): List<ApplicationExitInfo> =
        activityManager.getHistoricalProcessExitReasons(packageName, 0, 0)
}
