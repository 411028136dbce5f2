package unnamed

/** Builds the smallest lat/lng bounds that hold every included point. */
typealias BoundsBuilder = com.google.android.gms.maps.model.LatLngBounds.Builder
