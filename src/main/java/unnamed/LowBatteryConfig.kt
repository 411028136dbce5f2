package unnamed

import kotlinx.serialization.Serializable

/** The trip detection's low-battery block: with enabled, no trip starts under threshold percent. Off by default. */
@ProvidedBy
@Serializable
class LowBatteryConfig {
    @JvmField var enabled: Boolean = false
    @JvmField var threshold: Int = 0
}
