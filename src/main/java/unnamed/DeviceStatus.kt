package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build

/** The charging values a trip's charging event carries, read from the sticky battery broadcast. */
object DeviceStatus {
    /** BatteryUtils' status code: 1 charging, 0 discharging, 3 not charging, 2 full, -1 unknown. */
    @JvmStatic
    fun chargingStatus(context: Context): Int = BatteryUtils.getBatteryStatus(context)

    /** What the device is plugged into (BatteryManager.BATTERY_PLUGGED_*, 0 on battery), -1 when unknown. */
    @JvmStatic
    fun chargingSource(context: Context): Int {
        val intent = PermissionUtils.registerReceiver(context, null, IntentFilter(Intent.ACTION_BATTERY_CHANGED), 2)
            ?: return -1
        return intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
    }

    /** Whether the device standby reset runs: the remote config's standby `enabled` (as WorkPolicyHelper reads it). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isStandbyEnabled(context: Context): Boolean =
        AppServices.configController.getConfig().settings.device.standby.enabled

    /**
     * Whether the standby reset screen may be stopped now (RSActivityNew on the user's unlock). Nothing in the tree
     * shows more than the name: the plainest reading is that the standby reset applies on this platform at all
     * (API 28 and below, the gate every standby path of WorkPolicyHelper keeps).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun isStandbyStopAllowed(context: Context): Boolean = Build.VERSION.SDK_INT <= 28
}
