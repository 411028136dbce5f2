package unnamed

import com.privilia.core.driving.helpers.BaseTripData
import com.privilia.intsdk.model.data.DrvLocation

// The trip, config, route and request members under the names the compensation check
// (TripCompensationJob) and the directions fetch (fetchDirections) read them by.

/** The trip's start time, the key the trip store keeps it under. */
fun BaseTripData.getStartTimestamp(): Long = startTime

fun BaseTripData.getEndTimestamp(): Long = endTime

/** Where the compensated stretch begins: the previous trip's end, else the stored detection point. */
fun BaseTripData.getStartLocation(): DrvLocation = prevTripEndOrDetectionLocation!!

/** Where the compensated stretch ends: this trip's detection point. */
fun BaseTripData.getEndLocation(): DrvLocation? = tripDetectionLocation

/** The core config, whose shortTrip block holds the compensation's distance bounds. */
fun CoreRepository.getTripRules(): TripConfig2 = config

val TripConfig2.distanceLimits: ShortTripAdjustment
    get() = shortTrip

/** The route's length in metres, what the check caps against the straight distance. */
val RouteResult.amount: Int
    get() = distance

/** The route's driving time; the route parsers store it in seconds. */
val RouteResult.durationMs: Long
    get() = duration * 1000

/** The directions request (ReportBuilder kind 5): provider, origin and destination as its constructor stores them. */
val ReportBuilder.provider: Any?
    get() = source

val ReportBuilder.origin: Any?
    get() = holder

val ReportBuilder.destination: Any?
    get() = extra
