package unnamed

/** The trip player's polyline options (Maps SDK). */
typealias PolylineSpec = com.google.android.gms.maps.model.PolylineOptions
