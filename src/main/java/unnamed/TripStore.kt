package unnamed

import com.privilia.core.driving.helpers.BaseTripData

/** The trips kept on the device, for the engineering panel's trip history (action 28). */
object TripStore {
    @JvmStatic
    fun getTrips(): List<BaseTripData> = AppServices.getTripStorageRepo().collectTrips() as List<BaseTripData>
}
