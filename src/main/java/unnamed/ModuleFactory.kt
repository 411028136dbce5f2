package unnamed

/**
 * Builds the service that ServiceLocator's lazy of this kind holds: 0 the core config controller,
 * 1 the enrollment url builder, 2 the string resource provider (NetworkStatus, which getRetryPolicy
 * hands out), 6 the locale provider, 8 the app database, 11 the trip storage repository (0, 8 and
 * 11 are the ones the app start set up). The services of the other kinds are not built by any code
 * shown, so asking for one fails.
 */
class ModuleFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> AppServices.getConfigController()
            1 -> EnrollmentUrls()
            2 -> NetworkStatus(AppServices.getAppContext())
            6 -> LocaleProvider()
            8 -> AppServices.getAppDataBase()
            11 -> AppServices.getTripStorageRepo()
            else -> throw IllegalStateException("No service of kind $kind")
        }
    }
}
