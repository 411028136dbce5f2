package unnamed

/**
 * The Analytics name's service-locator role, as MainActivity reads it: the event log
 * (getInstance) and the repositories the main screen refreshes.
 */
object AnalyticsServices {
    @JvmStatic
    fun getInstance(): Analytics = Analytics.getInstance()

    /** The vehicle list's repository (ServiceLocator's VehicleDataSyncManager). */
    @JvmStatic
    fun vehicleRepository(): VehicleDataSyncManager = ServiceLocator.getSecureStorage()
}
