package unnamed;

import com.google.android.gms.location.LocationCallback;

/**
 * The fused-API location callback that DispatchTask (action 0) sets on the PassiveLocationController as its
 * listener each time the updater starts.
 */
public final class LocationCallbackImpl extends LocationCallback {
}
