package unnamed

/**
 * The coroutines debug setting that BitmapUtils.getLongProperty reads before a system property: the value of the
 * "kotlinx.coroutines.debug" system property (null when unset or unreadable).
 */
object DebugConfig {
    @JvmStatic
    val level: String?
        get() = try {
            System.getProperty("kotlinx.coroutines.debug")
        } catch (e: SecurityException) {
            null
        }
}
