package unnamed

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult

/**
 * The location callback of the current-location fallback (a one-shot update request): the first result's last
 * location completes the caller's task. The registration's removal callback takes the listener off the client
 * once the task completes.
 */
class OneShotLocationCallback(@JvmField val client: Any?, @JvmField val source: TaskSource) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        source.trySetResult(result.lastLocation)
    }
}
