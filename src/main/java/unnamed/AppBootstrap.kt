/*
 * Runs one-time application start-up and records install and upgrade history in a stats store.
 * init, guarded by a synchronized flag, checks Google Play services, creates notification
 * channels, loads the core config, sets the trip state to idle and installs a crash handler. It
 * then compares the stored version name and code with the installed ones and calls logFirstLaunch
 * or logUpgrade before scheduling workers. Both logging paths write timestamps and current
 * versions back under the same keys that init reads, so an unchanged install is not logged again
 * on the next start. The context and the stats store come from lazy holders shared by every method
 * here.
 */
package unnamed

import android.annotation.TargetApi
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.SystemClock

import com.privilia.core.stats.StatsData
import com.privilia.intsdk.Sdk
import com.privilia.intsdk.isHybrid
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object AppBootstrap {

    val contextLazy: SynchronizedLazy = FileUtil.createSynchronizedLazy(LazyInitializer(0))
    val statsControllerLazy: SynchronizedLazy = FileUtil.createSynchronizedLazy(LazyInitializer(1))

    fun getContext(): Context? = contextLazy.getValue() as Context?

    fun getStats(): StorageManager? = statsControllerLazy.getValue() as StorageManager?

    fun logFirstLaunch() {
        ensureSerialNumber()

        // Records wall-clock and since-boot times together, then the versions that init and
        // logUpgrade later read back. Setting is_first to false sends later starts away from this
        // method.
        val stats = getStats()
        stats!!.put("p_t_ep", System.currentTimeMillis(), false)
        stats.put("p_t_el", SystemClock.elapsedRealtime(), false)

        stats.put("aver", ApiClient.versionName, false)
        stats.put("abld", (ApiClient.versionCode), false)

        stats.put("haver", AddressUtils.getVersionName(getContext()), false)
        stats.put("habld", AddressUtils.getVersionCode(getContext()), false)
        stats.put("is_first", false, false)

        val analytics = Analytics.getInstance()
        analytics.log(AnalyticsEvent2.app_first_launch, "" + ApiClient.versionName + " (  " + ApiClient.versionCode + " ) , fresh install")
    }

    /**
     * Builds the detail text from the stored versions before overwriting them. In the hybrid case
     * it reads storedHost(code)>currentHost(code), storedApp(code)>app(code), for example
     * "1.0(10)>1.1(11), 2.0(20)>2.1(21)". Otherwise it reads
     * storedApp(code)>currentVersion(ApiClient.versionCode). A missing stored name shows as "0",
     * and a missing stored code as 0.
     */
    fun logUpgrade(currentVersion: String?) {
        ensureSerialNumber()

        getStats()!!.put("p_t_ep", System.currentTimeMillis(), false)
        getStats()!!.put("p_t_el", SystemClock.elapsedRealtime(), false)

        val analytics = Analytics.getInstance()
        val detailBuilder = StringBuilder()

        val old = ApiClient.versionName
        val oldBld = ApiClient.versionCode

        if (Sdk.getInstance().isHybrid()) {
            val hAVer = getStats()!!.getString("haver")
            val hBld = getStats()!!.getInt("habld", 0)

            val hAVerCurr = AddressUtils.getVersionName(this.getContext()!!)
            val bldCurr = AddressUtils.getVersionCode(this.getContext()!!)

            val aVer = getStats()!!.getString("aver")
            val aBldStored = "" + getStats()!!.getInt("abld", 0)

            detailBuilder.append(if (hAVer != null) hAVer else "0")
            detailBuilder.append("(").append(hBld).append(")")
            detailBuilder.append(">")
            detailBuilder.append(hAVerCurr).append("(").append(bldCurr).append("), ")

            detailBuilder.append(if (aVer != null) aVer else "0")
            detailBuilder.append("(").append(aBldStored).append(")")
            detailBuilder.append(">").append(old).append("(").append(oldBld).append(")")
        } else {
            val aVer = getStats()!!.getString("aver")
            val aBldStored = "" + getStats()!!.getInt("abld", 0)

            detailBuilder.append(if (aVer != null) aVer else "0")
            detailBuilder.append("(").append(aBldStored).append(")")
            detailBuilder.append(">").append(currentVersion).append("(").append(oldBld).append(")")
        }

        analytics.log(AnalyticsEvent2.app_upgrade, detailBuilder.toString())

        getStats()!!.getString("aver")

        // After logging, resets the application API and zeroes the modification date of the stored
        // stats JSON. It saves the JSON back only when parsing gives a non-null value.
        val api = AppServices.getApplicationApi()
        getContext()
        api.reset()
        val contStore = AppServices.consentHandler.state as StorageManager
        val statsD: StatsData? = StatsData.fromJson2(contStore.getString("p_st_ke"))
        if (statsD != null) {
            statsD.modificationDate = 0
            contStore.put("p_st_ke", AppServices.getGson()!!.toJson(statsD), false)
        }

        // Stored versions are written last, so the comparison in init treats them as current on
        // the next start.
        getStats()!!.put("aver", ApiClient.versionName, false)
        getStats()!!.put("abld", (ApiClient.versionCode), false)
        getStats()!!.put("haver", AddressUtils.getVersionName(getContext()), false)
        getStats()!!.put("habld", AddressUtils.getVersionCode(getContext()), false)

        // Reschedules background workers after an upgrade; init then also calls scheduleWorkers on
        // this path.
        SystemUtils.rescheduleWorkers()
    }

    /**
     * Acts only when the app's targetSdkVersion is 27 or lower; otherwise the preference is left
     * as it is.
     */
    fun ensureSerialNumber() {
        if (AppServices.getAppContext()!!.applicationInfo.targetSdkVersion <= 27) {
            (AppServices.getStorageManager().prefs as SharedPreferences)
                .edit().putString("pr_dev_ser_num", "123").apply()
        }
    }

    var initialized = false

    @Synchronized
    fun init() {
        // Together with @Synchronized, this flag makes repeated or concurrent calls return without
        // repeating start-up.
        if (initialized) return
        initialized = true

        // ensure google play services available and up to date
        val gAvailability = GoogleApiAvailability.getInstance()
        val gApiResult = gAvailability.isGooglePlayServicesAvailable(getContext()!!, GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        // A non-success result is only logged, with its code and error text, and start-up
        // continues anyway.
        if (gApiResult != ConnectionResult.SUCCESS) {
            val analytics = Analytics.getInstance()
            analytics.log(AnalyticsEvent2.app_gpls_error, "$gApiResult res: " + gAvailability.getErrorString(gApiResult))
        }

        // init notification channels required by android oreo
        init2(getContext()!!)

        // init configuration
        val cg: CoreRepository = AppServices.getConfigController()
        cg.loadCoreConfig()

        // store trip state to idle
        val ss = SecureStore.getInstance()
        ss.state = TripState.idle

        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(getContext()!!))

        // check if app was first installed or upgraded
        val currentVersion = AddressUtils.getVersionName(getContext()!!)
        // is_first defaults to true, so a store without that key counts as a first launch.
        // Otherwise an upgrade is logged when the stored host version name is missing or differs,
        // or when the stored code (default 0) is below the installed one, for example 41 stored
        // against 42 installed.
        if (getStats()!!.getBoolean("is_first", true)) {
            logFirstLaunch()
        } else if (
            getStats()!!.getString("haver") == null ||
            getStats()!!.getString("haver") != currentVersion ||
            getStats()!!.getInt("habld", 0) < AddressUtils.getVersionCode(this.getContext()!!)
        ) {
            logUpgrade(currentVersion)
        }

        SystemUtils.scheduleWorkers()

        FileUtil.init(getContext())

        val vmf: ProxyHolder = AppServices.getBrandsDeviceManager()
        vmf.requireDevice().onCreateSettings(getContext())
    }

    @TargetApi(26)
    private fun init2(context: Context) {
        // Notification channels exist only from API 26, so on older devices this method does
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = context.getSystemService("notification") as NotificationManager
            notificationManager.createNotificationChannel(ChannelUtil.createChannel())
            notificationManager.createNotificationChannel(ChannelUtil.createSecondaryChannel())
        }
    }
}
