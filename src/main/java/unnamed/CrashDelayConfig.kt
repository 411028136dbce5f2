package unnamed

import kotlinx.serialization.Serializable

/** The trip detection's crash delay: the seconds the stop waits after a detected crash. */
@ProvidedBy
@Serializable
class CrashDelayConfig {
    @JvmField var seconds: Long = 0L
}
