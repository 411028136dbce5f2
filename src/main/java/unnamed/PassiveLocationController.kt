package unnamed

import android.content.Context
import android.location.Location
import android.os.Handler
import android.os.Looper

/**
 * LocationUpdater's provider switcher for the fused mode: a non-passive start switches to the passive provider
 * after passiveDelaySec (DispatchTask action 4); on the passive provider two checks look at the locations that came
 * in (LocationUpdater.locationResult collects them), and too few send the updater back to GPS. The second location
 * releases the checks. switchCallback is the DeviceStore bound to the updater; a switch restarts the updater on
 * the new provider (its stop counts the old provider's time, its start schedules the checks again).
 */
internal class PassiveLocationController(
    @JvmField val context: Context,
    @JvmField val switchCallback: DeviceStore,
    @JvmField var provider: LocationProvider
) {
    @JvmField var pendingLocations: MutableList<Location>? = ArrayList()
    @JvmField var lastLocation: Location? = null
    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField var listener: Any? = null
    /**
     * The delays come from the config's passive-mode GPS parameters, the same keys the trip report writes as lInt,
     * pInt and aInt (ConfigDefaults: 2, 6 and 180 seconds).
     */
    @JvmField var firstCheckDelaySec = passiveParam("checkForValidLocationAtLeast")
    @JvmField var secondCheckDelaySec = passiveParam("checkPassiveConditionTimeInterval")
    @JvmField var passiveDelaySec = passiveParam("checkSwitchToPassiveTime")

    /** No location at all by the first check: back to GPS. */
    @JvmField val firstCheckTask = Runnable {
        if (synchronized(LOCK) { pendingLocations.isNullOrEmpty() }) {
            releaseSwitchLock(true)
        }
    }

    /** Fewer than two locations by the second check: back to GPS. */
    @JvmField val secondCheckTask = Runnable {
        if (synchronized(LOCK) { (pendingLocations?.size ?: 0) < 2 }) {
            releaseSwitchLock(true)
        }
    }

    /** Moves the updater to the given provider. */
    fun acquireSwitchLock(newProvider: LocationProvider) {
        provider = newProvider
        val updater = switchCallback.boundTo as LocationUpdater
        updater.stop()
        updater.currentProvider = newProvider
        updater.start()
    }

    /** Ends the pending checks; with fallBack the updater goes back to GPS. */
    fun releaseSwitchLock(fallBack: Boolean) {
        handler.removeCallbacks(firstCheckTask)
        handler.removeCallbacks(secondCheckTask)
        if (fallBack) {
            acquireSwitchLock(LocationProvider.GPS_PROVIDER)
        }
    }

    companion object {
        @JvmField
        val LOCK = Any()

        /** One passive-mode parameter of the config in use (AppConfig's GPS parameters). */
        private fun passiveParam(key: String): Int =
            AppConfig.getInt(key, AppServices.getConfigController().getConfig().appConfig.settings.gpsParams)
    }
}
