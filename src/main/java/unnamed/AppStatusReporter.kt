/*
 * Gathers permission flags, device restriction flags and many device, OS, memory, network and app
 * settings into one AppStatus, then logs it as an analytics event. reportStatus takes two lists
 * from the compliance monitor and passes them to buildStatus. It logs the serialized result only
 * when status reporting is enabled. buildStatus first fills permission fields from the permission
 * list and then restriction fields from the issue list. It reads everything else straight from
 * system services and stored preferences. The companion fields lastStatus and lastStatusTime are
 * shared state that stop the same status from being logged again within one second.
 */
package unnamed

import android.app.ActivityManager
import android.app.NotificationManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.telephony.SubscriptionManager

import com.privilia.intsdk.SdkConfigManager
import unnamed.StatusIssueType as DeviceRestrictionType

import java.util.LinkedList
import java.util.concurrent.TimeUnit

/**
 * All behavior sits in the companion object, so Java callers reach reportStatus and buildStatus as
 * static methods without an instance.
 */
abstract class AppStatusReporter : IssueSource {
    companion object {
        /**
         * The last status that was logged, compared with each new status to drop repeats. Only
         * reportStatus writes it, right after logging.
         */
        @JvmField
        var lastStatus: AppStatus? = null

        /**
         * elapsedRealtime in milliseconds at the last log, so changes to the wall clock do not
         * affect the one-second window.
         */
        @JvmField
        var lastStatusTime: Long = 0

        @JvmStatic
        fun reportStatus() {
            // Both casts throw ClassCastException if the monitor returns a list of another class.
            // The lists are fetched even when reporting is disabled.
            val issues: LinkedList<ValueHolder?> =
                ObservableBase.getComplianceMonitor2().getSensorUpdates() as LinkedList<ValueHolder?>
            val permissions: LinkedList<PermissionItem?> =
                ObservableBase.getComplianceMonitor2().getSensorList() as LinkedList<PermissionItem?>
            if (FeatureFlags3.isStatusReportingEnabled()) {
                val status = buildStatus(issues, permissions)
                // Skip an unchanged status reported less than a second ago
                if (SystemClock.elapsedRealtime() - lastStatusTime > 1000L || lastStatus == null || lastStatus != status) {
                    // Example: a status equal to the last one that arrives 400 ms later is
                    // dropped. The same status at 1,200 ms is logged, and so is any differing
                    // status.
                    Analytics.getInstance()
                        .logEvent(AnalyticsEvent2.app_periodic_status, ClientUtils.serialize(status))
                    lastStatus = status
                    lastStatusTime = SystemClock.elapsedRealtime()
                }
            }
        }

        @JvmStatic
        fun buildStatus(
            issues: LinkedList<ValueHolder?>,
            permissions: LinkedList<PermissionItem?>
        ): AppStatus {
            val context: Context = AppServices.appContext
            val appStatus = AppStatus()
            // Activity and notification permission start at 1 and both channel flags start at -1.
            // A missing list entry, or an OS without channels, keeps these values instead of zero.
            appStatus.activityPermission = 1
            appStatus.notificationPermission = 1
            appStatus.tripsChannelEnabled = -1
            appStatus.locationChannelEnabled = -1

            val it: Iterator<PermissionItem?> = permissions.iterator()
            while (it.hasNext()) {
                val issue: PermissionItem? = it.next()
                try {
                    // A null entry throws on !!, is caught below, and the loop goes on to the next
                    // entry. An entry with no type is skipped by continue.
                    val type = issue!!.type ?: continue
                    val value = if (issue.flag) 1 else 0
                    when (type) {
                        // Most permission types store the inverted flag: flag true gives value 1,
                        // and 1 xor 1 stores 0, while flag false stores 1. TRACKING alone keeps
                        // the flag as it is, and WIFI is matched but not stored.
                        PermissionType2.BACKGROUND -> appStatus.backgroundPermission = value xor 1
                        PermissionType2.ULTRA -> appStatus.ultraPermission = value xor 1
                        PermissionType2.BATTERY -> appStatus.batteryPermission = value xor 1
                        PermissionType2.TRACKING -> appStatus.trackingPermission = value
                        PermissionType2.ACTIVITY -> appStatus.activityPermission = value xor 1
                        PermissionType2.NOTIFICATIONS -> appStatus.notificationPermission = value xor 1
                        PermissionType2.WIFI -> {}
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // 'dis' stays when no location access is held. From API 29 (Q), partial access reports
            // 'inUse'. Before Q only full access is checked, giving 'always' or 'dis'.
            var backgroundLocation = "dis"
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (FileUtil.hasAllLocationPermissions(context)) {
                    backgroundLocation = "always"
                } else if (FileUtil.hasLocationPermissions(context)) {
                    backgroundLocation = "inUse"
                }
            } else {
                if (FileUtil.hasAllLocationPermissions(context)) {
                    backgroundLocation = "always"
                }
            }
            appStatus.backgroundLocation = backgroundLocation
            val issuesIt: Iterator<ValueHolder?> = issues.iterator()
            while (issuesIt.hasNext()) {
                val status: ValueHolder? = issuesIt.next()
                try {
                    // Null handling matches the permission loop: a null entry is caught and a null
                    // type is skipped.
                    if (status!!.type == null) continue
                    val value = if (status.flag) 1 else 0
                    when (status.type) {
                        // POWER_MODE, SDK_STATE, GPS and AIRPLANE_MODE store the flag directly.
                        // NETWORK, BLUETOOTH, LOCATION, BACKGROUND_DATA and PROTECTED_APP store it
                        // inverted with xor 1.
                        DeviceRestrictionType.POWER_MODE -> appStatus.powerMode = value
                        DeviceRestrictionType.SDK_STATE -> appStatus.sdkState = value
                        DeviceRestrictionType.GPS -> appStatus.gps = value
                        DeviceRestrictionType.NETWORK -> appStatus.network = value xor 1
                        DeviceRestrictionType.BLUETOOTH -> appStatus.bluetooth = value xor 1
                        DeviceRestrictionType.LOCATION -> appStatus.location = value xor 1
                        DeviceRestrictionType.AIRPLANE_MODE -> appStatus.airplaneMode = value
                        DeviceRestrictionType.BACKGROUND_DATA -> appStatus.backgroundData = value xor 1
                        DeviceRestrictionType.PROTECTED_APP -> appStatus.protectedApp = value xor 1
                        // When the flag is set, both data values are read from the device;
                        // otherwise both are set to 1.
                        DeviceRestrictionType.DATA_SELECTION -> {
                            if (value != 0) {
                                appStatus.primaryDataEnabled =
                                    if (DeviceTripHelper.isPrimaryDataEnabled(context)) 1 else 0
                                appStatus.secondaryDataEnabled =
                                    if (DeviceTripHelper.isSecondaryDataEnabled(context)) 1 else 0
                            } else {
                                appStatus.primaryDataEnabled = 1
                                appStatus.secondaryDataEnabled = 1
                            }
                        }

                        else -> break
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            appStatus.statusVersion = 1
            // Each version string joins name and build with a dot, e.g. name 3.2 and code 41 give
            // '3.2.41'.
            appStatus.appVersion = ApiClient.versionName + "." + ApiClient.versionCode
            appStatus.sdkVersion = SdkConfigManager.getInstance().sdkVersion + "." + SdkConfigManager.getInstance().sdkBuild
            appStatus.osVersion = Build.VERSION.RELEASE
            appStatus.platform = "android"
            try {
                appStatus.apiLevel = Build.VERSION.SDK_INT
                // device_name is read only from API 25 (N_MR1); lower levels get an empty string.
                // If the read throws, deviceName is not assigned here, but apiLevel is already
                // stored.
                appStatus.deviceName =
                    if (appStatus.apiLevel >= Build.VERSION_CODES.N_MR1)
                        Settings.Global.getString(context.contentResolver, "device_name")
                    else
                        ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Uses the first locale in the app's configuration.
            appStatus.locale = AppServices.appContext.resources.configuration.locales.get(0)
            // '-1' stays if the package is not installed. Otherwise the value is
            // versionName|versionCode, using the long version code from API 28 (P), e.g.
            // '23.5|235'.
            var gmsVer = "-1"
            try {
                val pi: PackageInfo? =
                    context.packageManager.getPackageInfo("com.google.android.gms", 0)
                if (pi != null) {
                    gmsVer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pi.versionName + "|" + pi.longVersionCode else pi.versionName + "|" + pi.versionCode
                }
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            appStatus.gmsVersion = gmsVer
            appStatus.powerState = DeviceTripHelper.getPowerState(context)
            appStatus.chargeState = DeviceTripHelper.getChargeState(context)
            // The battery broadcast is read only when canReadBattery allows it. plugged falls back
            // to -1 when the broadcast is not read or has no EXTRA_PLUGGED.
            val batteryStatus: Intent? =
                if (DeviceTripHelper.canReadBattery(context)) ViewFinder.registerReceiver(
                    context,
                    null,
                    IntentFilter("android.intent.action.BATTERY_CHANGED"),
                    2
                ) else null
            appStatus.plugged =
                batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1

            // -1 marks a missing DATA_ROAMING setting. Any other failure skips the assignment.
            try {
                var dataRoaming: Int
                try {
                    dataRoaming = Settings.Global.getInt(
                        context.contentResolver,
                        Settings.Global.DATA_ROAMING
                    )
                } catch (e: Settings.SettingNotFoundException) {
                    e.printStackTrace()
                    dataRoaming = -1
                }
                appStatus.dataRoaming = dataRoaming
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val subscriptionManager = context.getSystemService(
                Context.TELEPHONY_SUBSCRIPTION_SERVICE
            ) as SubscriptionManager
            // This is the largest number of active subscriptions the device supports, not the
            // number active now.
            appStatus.maxSubscriptions =
                subscriptionManager.getActiveSubscriptionInfoCountMax()
            appStatus.connectionType = DeviceUtils.getConnectionType(context)
            try {
                // Any positive value counts as enabled. A missing setting throws, the catch below
                // handles it, and the field is left unassigned here.
                if (Settings.Global.getInt(
                        context.contentResolver,
                        "ble_scan_always_enabled"
                    ) > 0
                ) appStatus.bleScanAlwaysEnabled = 1
                else appStatus.bleScanAlwaysEnabled = 0
            } catch (e: Exception) {
                e.printStackTrace()
            }
            appStatus.primaryDataEnabled = if (DeviceTripHelper.isPrimaryDataEnabled(context)) 1 else 0
            try {
                appStatus.notificationsEnabled =
                    if (PermissionUtil.areNotificationsEnabled(NotificationHelper(context).notificationManager)) 1 else 0
                // Channels exist only from API 26 (O). A missing channel keeps the -1 default, and
                // a channel with IMPORTANCE_NONE reports 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val mNotificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    val tripsChannel = ChannelUtil.getTripsChannel(mNotificationManager)
                    if (tripsChannel != null) {
                        appStatus.tripsChannelEnabled =
                            if (tripsChannel.importance != NotificationManager.IMPORTANCE_NONE) 1 else 0
                    }
                    val latAndLongChannel = ChannelUtil.getLatAndLongChannel(
                        mNotificationManager
                    )
                    if (latAndLongChannel != null) {
                        appStatus.locationChannelEnabled =
                            if (latAndLongChannel.importance != NotificationManager.IMPORTANCE_NONE) 1 else 0
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            appStatus.secondaryDataEnabled = if (DeviceTripHelper.isSecondaryDataEnabled(context)) 1 else 0

            appStatus.inactive =
                if (!ObservableBase.getConfigurator2().isActive()) 1 else 0

            // The check is overdue when more than 24 hours (86,400,000 ms) have passed since the
            // stored time. A check 25 hours ago gives 1; one 23 hours ago gives 0.
            val current = System.currentTimeMillis()
            val configTs = AppServices.getStorageManager()
                .getLong("pref_spmd_chk_tm")
            if (current - configTs > TimeUnit.HOURS.toMillis(24)) appStatus.spmdCheckOverdue = 1
            else appStatus.spmdCheckOverdue = 0

            appStatus.restricted =
                if (ObservableBase.getConfigurator2().isRestricted()) 1 else 0

            // The stored choice, defaulting to true, is used only when trip recording is
            // configurable; otherwise recording counts as allowed.
            if (SdkConfigManager.getInstance().isTripRecordingConfigurable()) {
                val isEnabled = AppServices.getStorageManager().getBoolean(
                    "com.privilia.sdk.TRIP_RECORDING_ALLOWED",
                    true
                )
                appStatus.tripRecordingAllowed = if (isEnabled) 1 else 0
            } else {
                appStatus.tripRecordingAllowed = 1
            }

            // The flag is set from a stored count of 4 upward. A count of 3, or a missing key read
            // as 0, gives 0.
            appStatus.geoRequestLimitReached =
                if (AppServices.getStorageManager()
                        .getInt("pref_geo_rqst_count", 0) > 3
                ) 1 else 0
            // Holds used heap, current total heap and max heap, in bytes until converted. If the
            // runtime query throws, all three stay 0.
            val memory = LongArray(3)
            try {
                val runtime = Runtime.getRuntime()
                memory[0] = runtime.totalMemory() - runtime.freeMemory()
                memory[1] = runtime.totalMemory()
                memory[2] = runtime.maxMemory()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Dividing by 1,048,576 (2^20) gives whole MB, truncated: 200,000,000 bytes becomes
            // 190.
            if (memory[0] > 0) memory[0] = memory[0] / 1048576
            if (memory[1] > 0) memory[1] = memory[1] / 1048576
            if (memory[2] > 0) memory[2] = memory[2] / 1048576

            // Example: '45MB/128MB(256MB)' for used, total and max heap.
            appStatus.appMemory = memory[0].toString() + "MB/" + memory[1] + "MB(" + memory[2] + "MB)"
            val info = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info)
            val totalMemory = info.totalMem / 1048576L
            val info2 = ActivityManager.MemoryInfo()
            (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(info2)
            val availMem = info2.availMem / 1048576L
            // Used device memory is total minus available, e.g. total 3,800 and available 1,200
            // give '2600MB/3800MB'.
            val usedDevice = totalMemory - availMem
            appStatus.deviceMemory = usedDevice.toString() + "MB/" + totalMemory + "MB"
            val wifiManager = context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE) as WifiManager
            // Wi-Fi counts as connected only if it is on and the connection has a network id other
            // than -1, the id reported when no network is joined.
            val isConnected = wifiManager.isWifiEnabled && wifiManager.connectionInfo.networkId != -1
            appStatus.wifiConnected = if (isConnected) 1 else 0
            appStatus.signalInfo =
                DeviceUtils.getSignalInfo(context)
            appStatus.networkInfo =
                DeviceUtils.getNetworkInfo(context)
            // Stays empty below API 28 (P) and for any bucket value the when does not list.
            var standByNameStr = ""
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val usageStatsManager = context.getSystemService(
                    Context.USAGE_STATS_SERVICE
                ) as UsageStatsManager
                when (usageStatsManager.appStandbyBucket) {
                    UsageStatsManager.STANDBY_BUCKET_ACTIVE -> standByNameStr =
                        "STANDBY_BUCKET_ACTIVE"

                    5 -> standByNameStr =
                        "STANDBY_BUCKET_EXEMPTED"

                    UsageStatsManager.STANDBY_BUCKET_FREQUENT -> standByNameStr =
                        "STANDBY_BUCKET_FREQUENT"

                    UsageStatsManager.STANDBY_BUCKET_RARE -> standByNameStr =
                        "STANDBY_BUCKET_RARE"

                    UsageStatsManager.STANDBY_BUCKET_RESTRICTED -> standByNameStr =
                        "STANDBY_BUCKET_RESTRICTED"

                    UsageStatsManager.STANDBY_BUCKET_WORKING_SET -> standByNameStr =
                        "STANDBY_BUCKET_WORKING_SET"

                    else -> {}
                }
            }
            appStatus.standbyBucket = standByNameStr
            val brandsDeviceManager = AppServices.getBrandsDeviceManager().getProfile()
            appStatus.brand = brandsDeviceManager.getBrand()
            appStatus.model = brandsDeviceManager.getModel()
            val fgEntranceTs = AppServices.getStorageManager().getLong(
                "pref_fg_entr_tm"
            )
            // A stored time of 0 or less gives an empty string. Otherwise the time is formatted as
            // date and time with a zone offset.
            if (fgEntranceTs > 0) {
                appStatus.foregroundEntryTime = DateUtils.formatTimestamp(
                    fgEntranceTs,
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ"
                )
            } else appStatus.foregroundEntryTime = ""
            // Both values come from the brand profile, which is fetched again for each field.
            appStatus.batteryOptimization = AppServices.getBrandsDeviceManager()
                .getProfile().getBatteryOptimization().getVal()
            appStatus.autoStart = AppServices.getBrandsDeviceManager()
                .getProfile().getAutoStart().getVal()
            return appStatus
        }
    }
}
