/*
 * Decides whether a finished trip, found by its start timestamp, gets a compensation record. run
 * checks the feature switch, then the straight distance against configured limits, then a routed
 * result capped by a distance-based amount, and finally timing against the neighbouring cached
 * trip. Outcomes are reported through ThemeAttributes3, some store a null compensation on
 * rejection, and each return path makes exactly one callback.transform call.
 */
package unnamed

import com.privilia.core.driving.helpers.BaseTripData
import kotlinx.coroutines.async

class TripCompensationJob(
    private val tripRepository: ItemRepository,
    private val timestamp: Long,
    private val callback: Transformer,
) {
    suspend fun run() {
        if (!(AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().compensation.enabled) {
            callback.transform(false)
            return
        }
        val trip = tripRepository.getTrip(timestamp)
        // the trip that follows the current one in the cached list
        val tripPrev: BaseTripData? = tripRepository.cachedTrips.get()?.asSequence()
            ?.zipWithNext()
            ?.find { (current, _) -> current.getStartTimestamp() == timestamp }
            ?.second
        if (trip == null) {
            callback.transform(false)
            return
        }
        // Straight-line distance from the trip's end back to its start; the end location must be
        // present.
        val distance = ClientUtils.distanceBetween(
            trip.getEndLocation()!!.lat,
            trip.getEndLocation()!!.lon,
            trip.getStartLocation().lat,
            trip.getStartLocation().lon
        )
        // Above the maximum, the trip is reported LONG_DISTANCE and stored with no compensation,
        // yet the callback still gets true.
        if (!(distance <= AppServices.configController.getTripRules().distanceLimits.maxDistance.toLong())) {
            ThemeAttributes3.report(ValidationResult.LONG_DISTANCE, timestamp)
            ItemRepository.storeCompensation(tripRepository, timestamp, null)
            callback.transform(true)
            return
        }
        // Below the minimum, nothing is stored and the callback gets false.
        if (!(distance >= AppServices.configController.getTripRules().distanceLimits.minDistance.toLong())) {
            callback.transform(false)
            ThemeAttributes3.report(ValidationResult.SHORT_DISTANCE, timestamp)
            return
        }

        // Any string other than the three known ones selects NONE.
        val routingProvider = when ((AppContainer.getInstance().configStore as TaggedHolder).getCameraConfig().compensation.routingProvider) {
            "google" -> RoutingProvider.API_GOOGLE
            "straight" -> RoutingProvider.STRAIGHT
            "osm" -> RoutingProvider.API_OSM
            else -> RoutingProvider.NONE
        }
        val compensationCalculator = ReportBuilder(routingProvider, trip.getStartLocation(), trip.getEndLocation())
        val result = DispatchersHolder.scope.async {
            fetchDirections(
                timestamp,
                compensationCalculator
            )
        }.await()
        if (result != null) {
            val amount = result.amount
            val roundedDistance = ResultUtils.toRounded(distance)
            // The cap uses 10 per unit up to 100, then a rate sliding from 10 to 3 up to 1000,
            // then from 3 to 1.5 up to 4000, and 1.5 beyond that. For example, 550 gives ratio
            // 0.5, rate 6.5 and cap 3575, while 2500 gives rate 2.25 and cap 5625.
            val maxSegmentAmount = when {
                roundedDistance <= 100         -> roundedDistance * 10
                roundedDistance in 101..1000   -> {
                    val ratio = (roundedDistance - 100) / (1000f - 100)
                    ResultUtils.toRounded(roundedDistance * (10 - ratio * (10 - 3)))
                }
                roundedDistance in 1001..4000  -> {
                    val ratio = (roundedDistance - 1000) / (4000f - 1000)
                    ResultUtils.toRounded(roundedDistance * (3 - ratio * (3 - 1.5f)))
                }
                else                -> ResultUtils.toRounded(roundedDistance * 1.5)
            }.toInt()
            // An amount equal to the cap already counts as too long.
            val isLongCompensation =
                amount >= maxSegmentAmount
            if (!isLongCompensation) {
                // Verify that trip does not overlap an existing one.
                if (tripPrev != null) {
                    val endOfPrev = tripPrev.getEndTimestamp()
                    // This is an overlap when timestamp is at or before the neighbour's end, or
                    // when the gap is no longer than the route duration. For example, end 10_000,
                    // timestamp 70_000 and durationMs 90_000 give a gap of 60_000, which is an
                    // overlap.
                    if (timestamp <= endOfPrev || timestamp - endOfPrev <= result.durationMs) {
                        ThemeAttributes3.report(ValidationResult.TIME_OVERLAP, timestamp)
                        ItemRepository.storeCompensation(tripRepository, timestamp, null)
                        callback.transform(result != null)
                        return
                    }
                }

                ThemeAttributes3.reportWithResult(ValidationResult.OK, result, timestamp)
                ItemRepository.storeCompensation(tripRepository, timestamp, result)

            } else {
                ThemeAttributes3.report(ValidationResult.LONG_COMPENSATION, timestamp)
                ItemRepository.storeCompensation(
                    tripRepository,
                    timestamp,
                    null
                )
            }
        }
        // A null result stores and reports nothing and gives false.
        callback.transform(result != null)
    }
}
