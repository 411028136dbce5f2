package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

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
}
