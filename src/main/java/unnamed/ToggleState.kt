package unnamed

import kotlinx.serialization.Serializable

/**
 * The activity-transition API setting of the trip detection config: on/off and the restart
 * interval of its worker (0 keeps the worker off, like a disabled API).
 */
@ProvidedBy
@Serializable
class ToggleState {
    @JvmField var enabled: Boolean = false
    @JvmField var threshold: Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToggleState) {
            return false
        }
        return enabled == other.enabled && threshold == other.threshold
    }

    override fun hashCode(): Int = enabled.hashCode() * 31 + threshold.hashCode()

    override fun toString(): String = "ToggleState(enabled=$enabled, threshold=$threshold)"
}
