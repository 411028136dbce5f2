package unnamed

/** Tracks the app's own analytics events (AnalyticsEvent: the battery events...) through the project's Analytics. */
class AnalyticsManager private constructor() {
    /** Logs the event by its name, with no screen, feature or action. */
    fun track(event: AnalyticsEvent) {
        Analytics.getInstance().logEvent(event, null, null, null, event.name)
    }

    companion object {
        private val INSTANCE = AnalyticsManager()

        @JvmStatic
        fun getInstance(): AnalyticsManager = INSTANCE
    }
}
