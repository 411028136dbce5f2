package unnamed

/** The name the directions fetch gives the parsed route. */
typealias DirectionsResponse = RouteResult
