package unnamed

import android.location.Location
import androidx.core.content.ContextCompat
import com.google.android.gms.location.LocationServices

/** DispatchingReceiver kind 20's names: the SDK's LOC_STATE broadcast reaches HomeRewardsFragment. */
typealias ValidLocation = Location

typealias LocationStateHolder = HomeRewardsFragment

/**
 * The last valid location, handed on to the fused provider's last known location as GeoTripManager and RecTrBroadcast
 * read it. A broadcast is handled on the main thread, where the task can't be waited on, so the location is the task's
 * result when it has already completed; null without a location permission or before a fix is known.
 */
fun HomeRewardsFragment.getLastValidLocation(): Any? {
    val ctx = context ?: return null
    if (ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_FINE_LOCATION") != 0 &&
        ContextCompat.checkSelfPermission(ctx, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
        return null
    }
    val task = LocationServices.getFusedLocationProviderClient(ctx).lastLocation
    return if (task.isComplete && task.isSuccessful) task.result else null
}
