package unnamed

/** The trips kept on the device, for the engineering panel's trip history (action 28). */
object TripStore {
    @JvmStatic
    fun getTrips(): List<TripRecord> = AppServices.getTripStorageRepo().collectTrips() as List<TripRecord>
}
