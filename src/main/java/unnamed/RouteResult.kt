package unnamed

import com.privilia.intsdk.model.data.DrvLocation

/**
 * A driving route fetched for a trip: its decoded points and the first leg's distance and
 * duration, as the route parsers fill them.
 */
class RouteResult {
    @JvmField var distance = 0
    @JvmField var duration = 0L
    @JvmField var points: ArrayList<DrvLocation>? = null
}

/** The name the directions fetch gives the parsed route. */
typealias DirectionsResponse = RouteResult
