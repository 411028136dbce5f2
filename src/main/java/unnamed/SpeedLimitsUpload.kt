package unnamed

import android.content.Context

// The speed-limits upload (BatteryUtils kind 20, the SplSyncWorker's task): the queue of trip ids whose posted
// speeds are still to be sent, the relay to the worker's callback, and the reply handler.

/**
 * The queue of trip ids still to post (POST trips/posted_speed): the app's stored speed-limit requests
 * (Preferences.getSpeedLimitRequests), to which each recorded trip's dump adds its id (DelegatingAdapter.finishTripDump).
 */
object CrashKitUtils {
    private val inFlight = ArrayList<Any>()

    /** Queues a trip id to post. */
    @JvmStatic
    fun addPendingTripId(tripId: Number) {
        synchronized(inFlight) {
            val queue = Preferences.getSpeedLimitRequests()
            if (!queue.contains(tripId.toLong())) queue.add(tripId.toLong())
            Preferences.setSpeedLimitRequests(queue)
        }
    }

    /** A copy of the queue as it stands, without marking anything as being posted. */
    @JvmStatic
    fun queuedTripIds(): List<Any> = synchronized(inFlight) { ArrayList<Any>(Preferences.getSpeedLimitRequests()) }

    /** The ids to post now: a copy of the queue, which the next successful reply takes out of it. */
    @JvmStatic
    fun pendingTripIds(): List<Any> = synchronized(inFlight) {
        inFlight.clear()
        inFlight.addAll(Preferences.getSpeedLimitRequests())
        ArrayList(inFlight)
    }

    /** The post of the last pendingTripIds went through: those ids leave the queue. */
    @JvmStatic
    fun onPosted() {
        synchronized(inFlight) {
            val queue = Preferences.getSpeedLimitRequests()
            queue.removeAll(inFlight.toSet())
            Preferences.setSpeedLimitRequests(queue)
            inFlight.clear()
        }
    }
}

/** Hands the upload's outcome on to the worker's status callback. */
class ResultRelay(@JvmField val callback: PermissionHelper) {
    fun relay(status: TaskResult) {
        callback.postStatus(status)
    }
}

/**
 * The reply of POST trips/posted_speed. The reply parser (ResponseParser kind 2) gives true for status 200 with a
 * body. On success the posted ids leave the queue and the worker reports SUCCESS; any other reply reports RETRY.
 */
class SpeedLimitsResponseHandler(@JvmField val context: Context, @JvmField val relay: ResultRelay) : HttpResponseCallback {
    override fun onResult(result: UploadResult) {
        if (result.data == true) {
            CrashKitUtils.onPosted()
            relay.relay(TaskResult.SUCCESS)
        } else {
            relay.relay(TaskResult.RETRY)
        }
    }
}

/** The speed-limits upload's request factory: the project's API client holder, one client per request type (its create: NetworkManagerNames). */
val ServiceLocator.requestFactory: NetworkManager get() = AppServices.getNetworkManager()

/** The speed-limits upload's log: the project's event log, as debug events. */
object SpeedLimitsLog {
    fun debug(message: String) {
        Analytics.getInstance().log(AnalyticsEvent2.debug, message)
    }
}

val ServiceLocator.logger: SpeedLimitsLog get() = SpeedLimitsLog

/**
 * The enrollment path pieces BatteryUtils' vehicles path (getName3) reads under the name AppSession, an import alias:
 * the path builder is ServiceLocator's EnrollmentUrls and the user key its session id, as MasterKey and
 * VehicleRecallKey build their vehicle paths.
 */
object EnrollmentSession {
    @JvmStatic
    fun pathBuilder(): EnrollmentUrls = ServiceLocator.getLogger()

    @JvmStatic
    fun userKey(): String? = ServiceLocator.getSessionId()
}

/** The enrollment paths for (enrollment id, resource, sub-paths), without a suffix. */
fun EnrollmentUrls.segments(enrollmentId: String, resource: String, subPaths: List<String>?): List<String> =
    buildEnrollmentPaths(enrollmentId, resource, subPaths)
