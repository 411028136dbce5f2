package unnamed

import android.app.PendingIntent
import android.os.IBinder
import android.os.WorkSource
import androidx.collection.SimpleArrayMap
import com.google.android.gms.common.api.internal.ListenerHolder
import com.google.android.gms.common.api.internal.ListenerHolders
import com.google.android.gms.common.internal.ICancelToken
import com.google.android.gms.internal.location.LocationBridge
import com.google.android.gms.internal.location.zzda
import com.google.android.gms.internal.location.zzdb
import com.google.android.gms.internal.location.zzdd
import com.google.android.gms.internal.location.zzdf
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.Executor

/*
 * The names CameraMetadataHolder's getCurrentLocation copy gives to play-services-location's pieces
 * (the client there is always the library's zzda); each hands on to the served 21.0.1.
 */

/** The location client (play-services-location's GmsClient). */
typealias LocationClientImpl = zzda

/** A callback transport as the client's map holds it (zzcw, through its public superclass). */
typealias ListenerTransport = com.google.android.gms.location.zzq

/** The client's location-callback transports by listener key. */
@Suppress("UNCHECKED_CAST")
val zzda.listeners: SimpleArrayMap<Any?, Any?>
    get() = LocationBridge.callbackTransports(this) as SimpleArrayMap<Any?, Any?>

fun ListenerTransport(registration: Any): ListenerTransport = LocationBridge.newTransport(registration)

/** The transport's holder reference: the transport itself, which update re-points. */
val ListenerTransport.holderRef: ListenerTransport get() = this

fun ListenerTransport.update(registration: ListenerHolder<*>) {
    LocationBridge.updateTransport(this, registration)
}

/** The listener holder of a one-shot location callback, run on executor. */
fun ListenerRegistration(executor: Executor, listener: Any): ListenerHolder<Any> =
    ListenerHolders.createListenerHolder(listener, executor, "LocationCallback")

/** The registration the transport reports to: it completes task when the listener is dropped (kind 24). */
fun RemovalCallback(kind: Int, registration: ListenerHolder<*>, task: TaskCompletionSource<Any?>, flag: Boolean): Any =
    LocationBridge.registration(null, registration, task)

/** The current-location callback that completes task with the location. */
fun LocationCallbackBinder(kind: Int, task: TaskCompletionSource<Any?>): IBinder =
    LocationBridge.currentLocationCallback(null, task)

fun LocationReceiverWrapper(type: Int, first: Any?, second: Any?, intent: PendingIntent?, tag: String?): zzdb =
    LocationBridge.listenerRequest(type, first, second, intent, tag)

/** Cancels the service's current-location call when the caller's token is cancelled. */
fun TokenCancelRunnable(kind: Int, token: ICancelToken?): OnTokenCanceledListener = CancelTokenCanceller(token)

fun UpdateCallbackBinder(task: TaskCompletionSource<Any?>, transport: ListenerTransport, kind: Int): IBinder =
    LocationBridge.requestCallback(task, transport)

fun LocationRequestInternal(
    request: LocationRequest, clients: List<*>?, hideAppOps: Boolean, forceCoarse: Boolean,
    exemptFromThrottle: Boolean, bypass: Boolean, maxWaitMillis: Long
): zzdd = LocationBridge.requestInternal(request, clients, hideAppOps, forceCoarse, exemptFromThrottle, bypass, maxWaitMillis)

fun LocationRequestUpdate(
    type: Int, request: zzdd?, listener: Any?, callback: Any?, intent: PendingIntent?, updateCallback: Any?, tag: String?
): zzdf = LocationBridge.updateRequest(type, request, listener, callback, intent, updateCallback, tag)

/** Completes task from the finished update-request task: its failure, or nothing on success. */
fun ResultForwarder(kind: Int, task: TaskCompletionSource<Any?>): OnCompleteListener<*> = OnCompleteListener<Any?> { result ->
    if (!result.isSuccessful) {
        task.trySetException(result.exception!!)
    }
}

/** On cancellation removes the location callback of key from the client. */
fun ListenerRemover(client: zzda, kind: Int, key: ListenerHolder.ListenerKey<*>): OnTokenCanceledListener =
    OnTokenCanceledListener { client.zzB(key, true, TaskCompletionSource<Any?>()) }

@Suppress("UNCHECKED_CAST")
fun Task<*>.addCompleteListener(listener: OnCompleteListener<*>): Task<Any?> =
    (this as Task<Any?>).addOnCompleteListener(listener as OnCompleteListener<Any?>)

val CurrentLocationRequest.bypass: Boolean get() = zze()

val CurrentLocationRequest.throttleBehavior: Int get() = zza()

val CurrentLocationRequest.workSource: WorkSource get() = zzb()

/** The request builder as the copy sets it: plain fields, built into the library's LocationRequest. */
class LocationRequestBuilder(val priority: Int, val intervalMillis: Long) {
    var minUpdateIntervalMillis: Long = LocationRequest.Builder.IMPLICIT_MIN_UPDATE_INTERVAL
    private var granularity: Int = 0
    private var durationMillis: Long = Long.MAX_VALUE
    private var maxUpdateAgeMillis: Long = LocationRequest.Builder.IMPLICIT_MAX_UPDATE_AGE
    var bypass: Boolean = false
    var throttleBehavior: Int = 0
    /** One update only. */
    var oneShot: Boolean = false
    var workSource: WorkSource? = null

    fun setGranularity(value: Int) { granularity = value }

    fun setDurationMillis(value: Long) { durationMillis = value }

    fun setMaxUpdateAgeMillis(value: Long) { maxUpdateAgeMillis = value }

    fun build(): LocationRequest {
        val builder = LocationRequest.Builder(priority, intervalMillis)
            .setMinUpdateIntervalMillis(minUpdateIntervalMillis)
            .setGranularity(granularity)
            .setDurationMillis(durationMillis)
            .setMaxUpdateAgeMillis(maxUpdateAgeMillis)
            .zza(bypass)
            .zzc(throttleBehavior)
            .zzd(workSource)
        if (oneShot) builder.setMaxUpdates(1)
        return builder.build()
    }
}
