package unnamed

import com.privilia.core.driving.helpers.BaseTripData

/**
 * Orders recorded trips for the history list (kind 18): newest start time first.
 */
class BooleanPredicate(private val kind: Int) : Comparator<BaseTripData> {
    override fun compare(a: BaseTripData, b: BaseTripData): Int = b.startTime.compareTo(a.startTime)
}
