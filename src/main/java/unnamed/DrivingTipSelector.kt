package unnamed

import com.privilia.core.driving.helpers.BaseTripData
import java.util.concurrent.TimeUnit

/** Picks the trips whose driving problems the driving tips are chosen from. */
object DrivingTipSelector {
    /**
     * The latest analyzeTripsCount trips that started within analyzeIntervalSec before now and carry a tip
     * category.
     */
    @JvmStatic
    fun filterTrips(config: DrivingTipsConfig, trips: List<BaseTripData>, now: Long): List<BaseTripData> {
        val since = now - TimeUnit.SECONDS.toMillis(config.analyzeIntervalSec)
        return trips.filter { it.startTime >= since && it.tipCategory != null }
            .sortedByDescending { it.startTime }
            .take(config.analyzeTripsCount)
    }
}
