package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Build
import android.os.PowerManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

/*
 * The device readings of the periodic app status report (AppStatusReporter.buildStatus) that DeviceTripHelper
 * (BatteryUtils) and DeviceUtils give it. A reading the app has no permission for reads as off or empty.
 */

/** "power_save" while battery saver is on, else "normal". */
fun BatteryUtils.Companion.getPowerState(context: Context): String {
    val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
    return if (power != null && power.isPowerSaveMode) "power_save" else "normal"
}

/** The battery status (getBatteryStatus) by name. */
fun BatteryUtils.Companion.getChargeState(context: Context): String = when (getBatteryStatus(context)) {
    0 -> "discharging"
    1 -> "charging"
    2 -> "full"
    3 -> "not_charging"
    else -> "unknown"
}

/** Whether the device has a battery service to read the battery broadcast from. */
fun BatteryUtils.Companion.canReadBattery(context: Context): Boolean =
    context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager? != null

/** Whether mobile data is on for the SIM in the first slot. */
fun BatteryUtils.Companion.isPrimaryDataEnabled(context: Context): Boolean = isSlotDataEnabled(context, 0)

/** Whether mobile data is on for the SIM in the second slot. */
fun BatteryUtils.Companion.isSecondaryDataEnabled(context: Context): Boolean = isSlotDataEnabled(context, 1)

private fun isSlotDataEnabled(context: Context, slot: Int): Boolean = try {
    val subscriptions = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
    val info = subscriptions.getActiveSubscriptionInfoForSimSlotIndex(slot)
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    info != null && Build.VERSION.SDK_INT >= 26 && telephony.createForSubscriptionId(info.subscriptionId).isDataEnabled
} catch (e: SecurityException) {
    false
}

/** "wifi", "cellular", "ethernet", "other" or "none" for the active network. */
fun DeviceUtils.getConnectionType(context: Context): String {
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork) ?: return "none"
    return when {
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
        else -> "other"
    }
}

/** The cell signal level (0-4) from API 28, empty below it. */
fun DeviceUtils.getSignalInfo(context: Context): String {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    if (Build.VERSION.SDK_INT < 28) return ""
    val strength = telephony.signalStrength ?: return ""
    return "level:" + strength.level
}

/** The network operator's name and the mobile data network type ("operator|type"). */
fun DeviceUtils.getNetworkInfo(context: Context): String {
    val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    val type = try {
        telephony.dataNetworkType.toString()
    } catch (e: SecurityException) {
        ""
    }
    return telephony.networkOperatorName + "|" + type
}

/** The device profile the brands device manager picked: the manufacturer's power policy (its device). */
fun ProxyHolder.getProfile(): PermissionHelper = device

/** The vendor's system name (empty without one). */
fun PermissionHelper.getModel(): String = versionName

/** Whether a vendor app lock (the vendor's battery optimization) applies and is on. */
fun PermissionHelper.getBatteryOptimization(): LockState = applicability

/** Whether the vendor's autostart manager applies and is on. */
fun PermissionHelper.getAutoStart(): DetectionState = detectionState

/** The host app may switch trip recording on and off only when this app runs as an embedded SDK. */
fun com.privilia.intsdk.SdkConfigManager.isTripRecordingConfigurable(): Boolean = isSdkMode()

/**
 * The configurator's reading of the app's standby state for the status report: active unless the system counts the
 * app as inactive (UsageStatsManager.isAppInactive, Android 6 on; always active before).
 */
fun PlayCoreAdapter.isActive(): Boolean {
    val context = AppServices.getAppContext()
    if (Build.VERSION.SDK_INT < 23) {
        return true
    }
    val usageStats = context.getSystemService(Context.USAGE_STATS_SERVICE) as android.app.usage.UsageStatsManager?
    return usageStats == null || !usageStats.isAppInactive(context.packageName)
}

/**
 * The configurator's reading of the user's background restriction for the status report
 * (ActivityManager.isBackgroundRestricted, Android 9 on; never restricted before).
 */
fun PlayCoreAdapter.isRestricted(): Boolean {
    if (Build.VERSION.SDK_INT < 28) {
        return false
    }
    val activityManager = AppServices.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager?
    return activityManager != null && activityManager.isBackgroundRestricted
}
