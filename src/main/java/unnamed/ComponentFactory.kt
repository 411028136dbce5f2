package unnamed

/**
 * Builds the service that ServiceLocator's lazy of this kind holds: 26 the app's preference
 * storage, the one the app start set up. The services of the other kinds are not built by any
 * code shown, so asking for one fails.
 */
class ComponentFactory(@JvmField val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            26 -> AppServices.getStorageManager()
            else -> throw IllegalStateException("No service of kind $kind")
        }
    }
}
