package unnamed

// The trip JSON writer's names for a trip summary's duration and distance and the time and
// distance added for the gap to the previous trip.
val TripSample.durationMs: Long get() = tripDurationMs
val TripSample.extraDurationMs: Long get() = compensationMs
val TripSample.miles: Float get() = distanceMiles
val TripSample.extraMiles: Float get() = compensationMiles
