package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.PowerManager
import android.os.SystemClock
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Manages the "drv_loc_lock" partial WakeLock.
 *
 * Started and stopped with `start()` and `stop()`; work is posted to the main thread.
 *
 * @param timeoutSeconds The maximum duration, in seconds, that an acquired WakeLock is held.
 * @param delaySeconds A delay in seconds, kept as [delayMs].
 * @param context The context needed to access the PowerManager system service.
 */
class WakeLockManager(
    timeoutSeconds: Long,
    delaySeconds: Long,
    context: Context
) {
    @JvmField val handler = Handler(Looper.getMainLooper())
    val powerManager =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    @JvmField var acquiredAtMs = 0x0L
    var wakeLockReleasedMs = 0x0L
    @JvmField var lastTimestamp = 0x0L

    @JvmField val stateLock = SystemClockProvider()
    val timeoutSeconds = timeoutSeconds
    @JvmField val running = AtomicBoolean(false)
    @JvmField val delayMs = TimeUnit.SECONDS.toMillis(delaySeconds)
    val wakeLockRef = AtomicReference<PowerManager.WakeLock?>(null)

    @JvmField val releaseTask = WakeLockTask(5, this)

    fun acquireWakeLock(s: String?) {
        // Only one lock is held at a time; a call while one is held does nothing and does not
        // extend its timeout.
        if (wakeLockRef.get() == null) {
            LOCATION_LOG.log("LocLockMan", s)
            val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "drv_loc_lock").apply {
                // Not reference-counted, so a single release frees it whatever the number of
                // acquires.
                setReferenceCounted(false)
                // The timeout caps the hold, e.g. 30 seconds become 30000 ms.
                acquire(TimeUnit.SECONDS.toMillis(timeoutSeconds))
                // Despite its name this records the acquire time; releaseWakeLock subtracts it to
                // log the hold, e.g. 4500 ms logged as sec=4.5.
                wakeLockReleasedMs =
                    SystemClock.elapsedRealtime()
            }
            LOCATION_LOG.log("LocLockMan", "acquire WL")
            wakeLockRef.set(wakeLock)
        }
    }

    fun releaseWakeLock() {
        if (wakeLockRef.get() != null) {
            wakeLockRef.get()?.release()
            wakeLockRef.set(null)
            val _this = LOCATION_LOG
            val elapsedRealtime = SystemClock.elapsedRealtime() - wakeLockReleasedMs
            val sb = StringBuilder("release WL, held=")
            sb.append(elapsedRealtime)
            sb.append(", sec=")
            sb.append(
                CoroutineUtils.formatSeconds(
                    (SystemClock.elapsedRealtime() - wakeLockReleasedMs) / 1000.0
                )
            )
            _this.log("LocLockMan", sb.toString())
            wakeLockReleasedMs = 0L
        }
    }

    @Synchronized
    fun start() {

        // The running flag keeps releaseTask from being posted twice by repeated starts.
        if (!running.get()) {
            LOCATION_LOG.log("LocLockMan", "starting")
            running.set(true)
            // Schedule the task to run immediately
            handler.post(releaseTask)
        }
    }

    @Synchronized
    fun stop() {
        if (running.get()) {
            running.set(false)
            // Drops a queued releaseTask so it cannot run after stop.
            handler.removeCallbacks(releaseTask) // Remove pending tasks
            releaseWakeLock() // Release any held lock
            LOCATION_LOG.log(
                "LocLockMan",
                "stopped"
            )
        }
    }

    companion object {
        @JvmField
        val LOCATION_LOG = ModeHandler(16)
        @JvmField
        val wakeLockEnabled: Boolean
        init {
            // Read once when the class loads; only the value 1 enables it.
            wakeLockEnabled = AppConfig.getInt(
                "wake_lock_enabled",
                AppServices.getConfigController().getConfig().settings.location.wakeLockDefault
            ) == 1
        }
    }
}
