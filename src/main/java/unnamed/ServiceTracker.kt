package unnamed

import android.app.Service

/**
 * The per-service wake locks that keep a started service's work alive (CameraMetadataHolder's
 * wake-lock map, keyed by the service's class name).
 */
typealias ServiceTracker = CameraMetadataHolder

/** Drops the service's entry when it stops, releasing its lock if it is still held. */
fun CameraMetadataHolder.remove(service: Service) = releaseWakeLock(service)
