package unnamed

import android.content.Context
import android.util.Log
import androidx.work.Data
import com.google.android.material.datepicker.DatepickerBridge
import java.io.InputStream
import unnamed.TripRecording as NetworkManager

/**
 * The info collector's task, chosen by kind: 0 is InfoCollectorWorker's installed-apps collection,
 * 22 TestWorker's task, 23 the trip loader's secondary-file parser (DeviceTripHelper(23)'s).
 * The companion holds the scheduler's due check for the apps-info collection and the calendar
 * style's item-style reader.
 */
class SurveyTask(@JvmField val kind: Int) : WorkerTask, TripSessionReader {

    /**
     * Kind 0 reads the installed packages, logs their count and stores the collection time that
     * isAppInfoSyncDue compares with the config's period. Kind 22 only logs that it ran. Both
     * complete with SUCCESS.
     */
    override fun start(context: Context, input: Data?, callback: PermissionHelper) {
        when (kind) {
            0 -> {
                val packages = AppUtils2.getInstalledPackagesList(context)
                Log.d("InfoCollectorWorker", packages.size.toString() + " installed packages")
                ServiceLocator.getPreferenceStore().putLong(LAST_APPS_INFO_SYNC_KEY, System.currentTimeMillis(), true)
            }
            else -> Log.d("TestWorker", "run")
        }
        callback.postStatus(TaskResult.SUCCESS)
    }

    /** Kind 23: the trip-session document reader of DeviceTripHelper(23). */
    override fun parseTripSession(input: InputStream, rs: NetworkManager) {
        DeviceTripHelper(kind).parseTripSession(input, rs)
    }

    companion object {
        /** The time of the last apps-info collection, in epoch milliseconds. */
        const val LAST_APPS_INFO_SYNC_KEY = "pref_apps_info_sync_tm"

        /**
         * True when the config enables the apps-info collection and its period (freqSec) has
         * passed since the last collection the task stored.
         */
        @JvmStatic
        fun isAppInfoSyncDue(): Boolean {
            val appsInfo = AppServices.configController.getConfig().dataCollection.other.appsInfo
            if (!appsInfo.enabled) {
                return false
            }
            val last = ServiceLocator.getPreferenceStore().getLong(LAST_APPS_INFO_SYNC_KEY)
            return System.currentTimeMillis() - last >= appsInfo.freqSec * 1000L
        }

        /** The calendar's item style (day, selected day, today, year...) read from a style resource. */
        @JvmStatic
        fun createFromStyle(context: Context, styleResId: Int): Any =
            DatepickerBridge.createItemStyle(context, styleResId)
    }
}
