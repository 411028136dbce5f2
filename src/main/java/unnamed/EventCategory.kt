package unnamed

/** The category of an analytics event (user action, app action...) under the name some callers use. */
typealias EventCategory = AnalyticsEvent
