package unnamed

import com.privilia.core.driving.helpers.BaseTripData

/**
 * The trip's type under the name its readers use; BaseTripData keeps it in [BaseTripData.type],
 * which its constructor sets to NONE.
 */
val BaseTripData.tripType: VehicleType
    get() = type!!
