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
     * Alive: the app's process has been set up, i.e. DriverApplication.onCreate has run and filled the shared
     * AppContainer (its context is the first member it sets). No open activity is needed: trips also start in the
     * background (Bluetooth, geofence, activity transition) while no screen exists.
     */
    @JvmStatic
    fun isAppAlive(): Boolean = AppContainer.getInstance().context != null
}
