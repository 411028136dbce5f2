package unnamed

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions

// DeviceStore's simulation role names the Maps SDK's types and members by short names; these join them to the
// public ones of play-services-maps.

typealias P70 = Marker
typealias S70 = MarkerOptions
typealias nn0 = GoogleMap
typealias qe = BitmapDescriptor

/** Takes the marker off the map. */
fun Marker.b() = remove()

/** Moves the marker. */
fun Marker.c(position: LatLng) {
    this.position = position
}

/** The marker's position. */
var MarkerOptions.i: LatLng?
    get() = position
    set(value) {
        if (value != null) position(value)
    }

/** The marker's icon. */
var MarkerOptions.E: BitmapDescriptor?
    get() = icon
    set(value) {
        icon(value)
    }

/** The marker's z-index. */
var MarkerOptions.b0: Float
    get() = zIndex
    set(value) {
        zIndex(value)
    }

/** Adds a marker to the map. */
fun GoogleMap.p(options: MarkerOptions): Marker? = addMarker(options)
