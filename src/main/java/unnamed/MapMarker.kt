package unnamed

/** A marker placed on a Google map. */
typealias MapMarker = com.google.android.gms.maps.model.Marker
