package unnamed

import kotlinx.serialization.Serializable

@Serializable
data class DriverData(
    val firstName: String? = null,
    val lastName: String? = null,
    val cellNumber: String? = null,
    val color: String? = null,
    val isPrimary: Boolean = false,
    val isActive: Boolean = false,
    val driverGuid: String = "",
    val email: String? = null,
    var avatarUrl: String? = null,
    val measuringSystem: String? = null,
    val defaultLocale: String? = null,
) {

    /**
     * Compares all eleven properties, including the mutable avatarUrl. The javaClass check means a
     * subclass instance never equals a plain DriverData.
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
     * Uses the same eleven properties as equals, combined with 31, so equal objects hash alike.
     * Changing avatarUrl on an object used as a hash key makes that key unfindable.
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
