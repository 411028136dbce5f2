package unnamed

import android.location.Location
import com.google.android.gms.tasks.OnSuccessListener
import com.privilia.intsdk.model.data.DrvLocation

/**
 * Kind 1: the success listener of TypedHolder's current-location task; hands the location (null when the client had
 * none) to the fetch's listener.
 */
class DelegatingHandler(@JvmField val kind: Int, @JvmField val listener: LocationResultListener) : OnSuccessListener<Location?> {
    override fun onSuccess(location: Location?) {
        listener.onLocationFetched(if (location != null) DrvLocation(location) else null)
    }
}
