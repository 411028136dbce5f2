package unnamed

import kotlinx.serialization.Serializable

/**
 * A section of the trip detection config that the app keeps with the others but reads no setting
 * of; two sections are equal when both are present.
 */
@ProvidedBy
@Serializable
class Filter2 {
    override fun equals(other: Any?): Boolean = other is Filter2

    override fun hashCode(): Int = 0

    override fun toString(): String = "Filter2()"
}
