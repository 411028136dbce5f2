package unnamed

import kotlinx.serialization.Serializable

/**
 * The trip detection's speed check: how long, in seconds, a speed-started check waits without
 * speed (the Bluetooth start's own value and the default), the watchdog timeout of other starts,
 * and the window it counts fixes over.
 */
@ProvidedBy
@Serializable
class SpeedCheckSettings {
    @JvmField var defaultDropTimeout: Long = 0L
    @JvmField var btDropTimeout: Long = 0L
    @JvmField var watchdogTimeout: Int = 0
    @JvmField var detection: SpeedCheckDetection = SpeedCheckDetection()
}
