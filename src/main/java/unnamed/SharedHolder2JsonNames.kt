package unnamed

// SharedHolder2's trip-JSON role (writeJson, built with the session and its TripConfig2) reads the config and the
// session under other names than the files that declare them.

/** The trip's sensor settings: the data collection's trip sensors block. */
val TripConfig2.sensors: SensorsConfig get() = dataCollection.trip.sensors

/** The pressure sensor's settings. */
val SensorsConfig.barometer: BaroConfig get() = baroConfig

/** The sensor's sample buffer, as long as its configured size. */
val BaroConfig.buffer: SensorBuffer get() = SensorBuffer(bufferSize)

/** A sensor's sample buffer size ("MaxBufferLen" of the trip JSON). */
class SensorBuffer(@JvmField val maxLength: Int)

/** The trip's length, as the Summary's "seconds" counts it. */
val DriveSession.timing: TripTiming
    get() = summary().let { TripTiming((it.durationMs + it.extraDurationMs) / 1000) }

/** A trip's length in whole seconds. */
class TripTiming(@JvmField val seconds: Long)

/** The component the location prompt's "show" is tracked through (MainActivity logs its choices through it too). */
fun AppComponent.tracker(): Analytics = getAnalytics()

/** The screens tracked by name: the analytics events. */
typealias TrackedScreen = AnalyticsEvent2

/** A tracked screen with what happened on it, logged as its analytics event. */
fun Analytics.trackScreen(screen: AnalyticsEvent2, details: String) = log(screen, details)
