package unnamed

import android.content.Context

/** The screen helpers in BatteryUtils' companion, under the names the map and work policy read. */
typealias ScreenUtils = BatteryUtils

fun BatteryUtils.Companion.isScreenOn(context: Context): Boolean = isScreenInteractive(context)

fun BatteryUtils.Companion.isUnlocked(context: Context): Boolean = isDeviceUnlocked(context)
