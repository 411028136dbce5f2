/*
 * Holds one driver's profile as read from or written to JSON through kotlinx.serialization, and
 * every property is optional on input because each has a default. Equality and hashing are written
 * out by hand but cover the same eleven properties that the data class would use on its own.
 */
package unnamed

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Its serial names are the API's, as its generated serializer (DriverDataSerializer) names them. */
@Serializable
data class DriverData(
    @SerialName("first_name")
    val firstName: String? = null,
    @SerialName("last_name")
    val lastName: String? = null,
    @SerialName("cell_number")
    val cellNumber: String? = null,
    val color: String? = null,
    @SerialName("is_primary")
    val isPrimary: Boolean = false,
    @SerialName("is_active")
    val isActive: Boolean = false,
    @SerialName("driver_guid")
    val driverGuid: String = "",
    val email: String? = null,
    @SerialName("avatar_url")
    var avatarUrl: String? = null,
    @SerialName("measuring_system")
    val measuringSystem: String? = null,
    @SerialName("locale")
    val defaultLocale: String? = null,
) {

    /**
     * Returns false for null or for any other runtime class, then compares every property with ==,
     * so two instances are equal exactly when all eleven values match, nulls included.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DriverData

        if (firstName != other.firstName) return false
        if (lastName != other.lastName) return false
        if (cellNumber != other.cellNumber) return false
        if (color != other.color) return false
        if (isPrimary != other.isPrimary) return false
        if (isActive != other.isActive) return false
        if (driverGuid != other.driverGuid) return false
        if (email != other.email) return false
        if (avatarUrl != other.avatarUrl) return false
        if (measuringSystem != other.measuringSystem) return false
        if (defaultLocale != other.defaultLocale) return false

        return true
    }

    /**
     * Folds the properties in the same order as equals with the factor 31, using 0 for a null
     * string, so equal instances give equal hashes. Because avatarUrl is a var, reassigning it
     * changes the hash of an instance that is already held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = firstName?.hashCode() ?: 0
        result = 31 * result + (lastName?.hashCode() ?: 0)
        result = 31 * result + (cellNumber?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + isPrimary.hashCode()
        result = 31 * result + isActive.hashCode()
        result = 31 * result + driverGuid.hashCode()
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (avatarUrl?.hashCode() ?: 0)
        result = 31 * result + (measuringSystem?.hashCode() ?: 0)
        result = 31 * result + (defaultLocale?.hashCode() ?: 0)
        return result
    }
}
