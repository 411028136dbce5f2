package unnamed

import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polyline

/** Draws a polyline from its settings. */
fun GoogleMap.addPolyline(spec: PolylineSpec): Polyline = addPolyline(spec.toOptions())

/** Moves the camera in an animation of the given length in milliseconds, with no callback. */
fun GoogleMap.animateCamera(update: CameraUpdate, durationMs: Int) = animateCamera(update, durationMs, null)
