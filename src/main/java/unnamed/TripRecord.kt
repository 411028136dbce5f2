package unnamed

import com.privilia.core.driving.helpers.BaseTripData

/** A trip as the trip store keeps it. */
typealias TripRecord = BaseTripData
