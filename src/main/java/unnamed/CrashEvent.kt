package unnamed

/**
 * A crash as the host app is told of it: CrashManager.handleCrashState hands it to the crash
 * detector's listener once per crash, with the crash id and where it happened.
 */
class CrashEvent(val crashId: String?, val location: CrashLocation?)
