package unnamed

/**
 * Builds the service that ServiceLocator's lazy of this kind holds: 1 the enrollment url builder,
 * 2 the string resource provider, 6 the locale provider. The services of the other kinds are not
 * built by any code shown, so asking for one fails.
 */
class ModuleFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            1 -> EnrollmentUrls()
            2 -> NetworkStatus(AppServices.getAppContext())
            6 -> LocaleProvider()
            else -> throw IllegalStateException("No service of kind $kind")
        }
    }
}
