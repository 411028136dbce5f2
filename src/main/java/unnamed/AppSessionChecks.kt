package unnamed

/**
 * The two session checks the trip recorder makes before it starts or schedules uploads (TripRecorder3 reads them as
 * SessionState): whether a user is signed in, and whether the app is still alive.
 */
object AppSessionChecks {
    /** Signed in: there is an active session (the one LaunchRouter.isRegistered also requires). */
    @JvmStatic
    fun isLoggedIn(): Boolean = ObservableBase.getSessionManager2().activeSession != null

    /**
     * Alive: the process lifecycle tracker that AppCoordinator installs still counts an activity created and not yet
     * destroyed; after the last one is destroyed the app counts as terminated.
     */
    @JvmStatic
    fun isAppAlive(): Boolean = AppServices.lazyDefaults.activityCount > 0
}
