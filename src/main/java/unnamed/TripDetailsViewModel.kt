package unnamed

/** The trip detail screen's model: RoutePolyline (route, counters, trip-type states). */
typealias TripDetailsViewModel = RoutePolyline
