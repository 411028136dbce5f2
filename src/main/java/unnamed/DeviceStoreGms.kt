package unnamed

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient

// DeviceStore's service-binding report (BaseGmsClient's legacy callback adapter) names the client's members by short
// names; these join them to the library's.

/** The client's connection-failed listener, null when it has none (private; zzx in play-services-basement 18.8.0). */
val BaseGmsClient<*>.d0: BaseGmsClient.BaseOnConnectionFailedListener?
    get() = LibraryFields.get(this, "zzx") as BaseGmsClient.BaseOnConnectionFailedListener?

/** Tells the listener that the connection failed with this result. */
fun BaseGmsClient.BaseOnConnectionFailedListener.e(result: ConnectionResult) = onConnectionFailed(result)
