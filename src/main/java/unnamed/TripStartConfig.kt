package unnamed

import kotlinx.serialization.Serializable

/**
 * A section of the trip detection config that the app keeps with the others but reads no setting
 * of; two sections are equal when both are present.
 */
@ProvidedBy
@Serializable
class TripStartConfig {
    override fun equals(other: Any?): Boolean = other is TripStartConfig

    override fun hashCode(): Int = 0

    override fun toString(): String = "TripStartConfig()"
}
