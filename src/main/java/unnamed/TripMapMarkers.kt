package unnamed

import com.google.android.gms.maps.model.Marker

/**
 * Adds a map marker to a marker list. GoogleMap.addMarker gives null when no marker was made; that
 * null is not kept, so the list holds only markers.
 */
fun MutableCollection<Any>.add(marker: Marker?): Boolean = if (marker != null) add(marker as Any) else false
