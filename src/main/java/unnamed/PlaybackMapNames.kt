package unnamed

import com.google.android.gms.maps.GoogleMap

/**
 * The playback map's circle radii follow the camera zoom (ActionDispatcher 6): they are worked out
 * again each time the camera settles, the first time once the loaded map has been drawn.
 */
fun GoogleMap.setOnMapLoaded(listener: ActionDispatcher) {
    setOnCameraIdleListener { listener.applyLocationTiers() }
}
