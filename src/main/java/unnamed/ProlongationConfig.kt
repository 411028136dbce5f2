package unnamed

import kotlinx.serialization.Serializable

/**
 * The trip detection's prolongation, in seconds: a speed check started by a transition pauses
 * location for gpsDelay and gives up after speedCheckDelay (SpeedCheckTimeoutTask).
 */
@ProvidedBy
@Serializable
class ProlongationConfig {
    @JvmField var speedCheckDelay: Long = 0L
    @JvmField var gpsDelay: Long = 0L
}
