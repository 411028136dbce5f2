package unnamed

/** The engineering panel's debug trigger (action 8): marks the moment in the app's event log. */
object DebugTools {
    @JvmStatic
    fun trigger() {
        Analytics.getInstance().log(AnalyticsEvent2.develop, "debug trigger")
    }
}
