package unnamed

/** The trip detail map's view model, RoutePolyline (built from the trip's timestamp, theme and zoom levels). */
typealias TripDetailViewModel = RoutePolyline
