/*
 * Gathers many unrelated roles into one adapter whose behaviour is set by what target holds. The
 * roles include a Provider, a work-constraint check, a Binder release, stored user fields, pattern
 * matching, view transforms, analytics sessions, an upload job and a login reply. Each method
 * casts target to the type its role needs, so the adapter must be built with the matching
 * constructor; start and refresh assign target themselves. The session methods share state through
 * the target's preferences: the pending flag, the last active time and the session id.
 */
package unnamed

import androidx.work.Data
import android.app.ActivityManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Provider
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.model.WorkSpec
import com.google.android.gms.measurement.internal.zzkp

/**
 * Every role method casts target, so calling a method built for another role fails with
 * ClassCastException. kind itself is read only by the int constructor and by handle.
 */
class MultiRoleAdapter(
    val kind: Int,
    @JvmField
    var target: Any?
) : Provider<Any>, PromptFactory, ErrorHandler, ActionHandler, ValueProvider3, Releasable, WorkerTask, HttpResponseCallback,
    com.google.android.gms.maps.GoogleMap.OnMarkerDragListener {

    /**
     * Kind 3 leaves target null, 2 gets a RemoteApi, 11 gets a synchronized insertion-ordered set,
     * and every other kind gets CoreHelper(27).
     */
    constructor(kind: Int) : this(kind = kind, target = null) {
        target = when (kind) {
            2 -> ApiRegistry.instance.create(RemoteApi::class.java)
            // return leaves the secondary constructor before the assignment, so target keeps the
            // null given to the primary constructor.
            3 -> return
            11 -> Collections.synchronizedSet(LinkedHashSet<Any?>())
            0 -> CoreHelper(27)
            1 -> CoreHelper(27)
            4 -> CoreHelper(27)
            5 -> CoreHelper(27)
            6 -> CoreHelper(27)
            7 -> CoreHelper(27)
            8 -> CoreHelper(27)
            9 -> CoreHelper(27)
            10 -> CoreHelper(27)
            12 -> CoreHelper(27)
            13 -> CoreHelper(27)
            14 -> CoreHelper(27)
            15 -> CoreHelper(27)
            16 -> CoreHelper(27)
            17 -> CoreHelper(27)
            18 -> CoreHelper(27)
            19 -> CoreHelper(27)
            20 -> CoreHelper(27)
            21 -> CoreHelper(27)
            22 -> CoreHelper(27)
            23 -> CoreHelper(27)
            24 -> CoreHelper(27)
            25 -> CoreHelper(27)
            else -> CoreHelper(27)
        }
    }

    /**
     * The network-state tracker c backs four of the seven constraints. List order only decides the
     * order of names in isUnconstrained's log line.
     */
    constructor(trackers: Trackers) : this(kind = 13, target = null) {
        val c = trackers.sharedTracker as ConstraintStateTracker
        target = listOf<Constraint>(
            TrackedConstraint(trackers.tracker as ConstraintStateTracker, 0),
            TrackedConstraint(trackers.extendedTracker),
            TrackedConstraint(trackers.secondaryTracker as ConstraintStateTracker, 4),
            TrackedConstraint(c, 2),
            TrackedConstraint(c, 3),
            SharedStateConstraint(c),
            SharedStateCheck(c)
        )
    }

    /**
     * Builds a new AppUpdateRegistry on every call from the ContextHolder's context, and throws
     * rather than returning null when that context is missing.
     */
    override fun get(): Any {
        val context = (target as ContextHolder).holder.context
            ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        return AppUpdateRegistry(context)
    }

    /**
     * Needs the kind-13 constraint list as target. A constraint blocks only when it applies to
     * this WorkSpec and the current state of its tracker is blocking. Blocking constraints are
     * logged by name, and the work counts as unconstrained only when none block.
     */
    fun isUnconstrained(v: WorkSpec): Boolean {
        val constraintsNotMet = (target as List<*>)
            .filter { controller ->
                val es = controller as Constraint
                es.appliesTo(v) && es.isBlocking(es.stateSource.currentState())
            }
        if (constraintsNotMet.isNotEmpty()) {
            WorkerController.getInstance()
                .logDebug(ConstraintsLog.TAG, "Work " + v.id + " constrained by " + constraintsNotMet.joinToString(transform = ConstraintNames.FALLBACK_SIMPLE_NAME))
        }
        return constraintsNotMet.isEmpty()
    }

    /**
     * Sends transaction code 2 with no reply parcel and flag 1, the one-way Binder flag, so the
     * call does not wait for the remote side. The data parcel is recycled even when transact
     * throws, and a RemoteException ends the call quietly.
     */
    override fun release() {
        val s = target as BinderSession2
        try {
            val proxy: BaseBinderProxy = s as SessionBinderProxy
            val parcel = proxy.obtainData()
            try {
                proxy.remote.transact(2, parcel, null, 1)
            } finally {
                parcel.recycle()
            }
            return
        } catch (e: RemoteException) {
            return
        }
    }

    /**
     * The argument o is ignored: kind 6 runs target as a Runnable, and every other kind releases
     * it as a Releasable.
     */
    override fun handle(o: Any?) {
        when (kind) {
            6 -> {
                return (target as Runnable).run()
            }
        }
        (target as Releasable).release()
    }

    /** Kind 8 (ToolMapScreen's map): a dragged mock marker shows its new coordinates once dropped. */
    override fun onMarkerDragStart(marker: com.google.android.gms.maps.model.Marker) {
    }

    override fun onMarkerDrag(marker: com.google.android.gms.maps.model.Marker) {
    }

    /**
     * Writes the position as "lat ,lon", so 41.5 and 2.25 show as "41.5 ,2.25".
     */
    override fun onMarkerDragEnd(marker: com.google.android.gms.maps.model.Marker) {
        val screen = target as com.privilia.ui.activities.tools.ToolMapScreen
        screen.mockCoordsView.text = marker.position.latitude.toString() + " ," + marker.position.longitude
    }

    /**
     * Returns null when no "drv_guid" is stored, and getAccountId and getDriverId return this same
     * value.
     */
    fun getDriverGuid(): String? = (target as StorageManager).getString("drv_guid", null)

    /** The user-data role (AppServices.userData): loads its storage again from the app's shared preferences. */
    fun refresh() {
        target = StorageManager(AppServices.getAppContext())
    }

    /** The account id: the driver GUID the sign-in reply stored (TypedHolder's login result). */
    fun getAccountId(): String? = getDriverGuid()

    /** The stored driver id (ConnectionNotifier's activation outside SDK mode): the driver GUID. */
    fun getDriverId(): String? = getDriverGuid()

    /**
     * Registers the listener under macAddress, replacing any earlier listener for that address,
     * and returns the same SensorLocationSource as the controller. The other arguments are not
     * used.
     */
    override fun create(
        context: Context,
        macAddress: String,
        tagId: String,
        s: String?,
        fileDump: GeoTripManager,
        listener: BleTagManager
    ): DeviceController {
        val s2 = target as SensorLocationSource
        s2.tagListeners[macAddress] = listener
        return s2
    }

    /**
     * Returns null when "p_en_i_k" is not stored, and getEnrollmentId returns the same value.
     */
    fun getPEnIK(): String? = (target as StorageManager).getString("p_en_i_k", null)

    /** The partner id the sign-in stored under "drv_partner_id" (TypedHolder's login result); null when none. */
    fun getDriverPartnerId(): String? = (target as StorageManager).getString("drv_partner_id", null)

    fun getEnrollmentId(): String? = getPEnIK()

    fun getStepCounterDataSource(): ComponentRuntime = (target as TripRecorder3).stepCounterDataSource

    /**
     * Falls back to 0 when no "user_id" is stored, so 0 also stands for a missing id.
     */
    fun getUserId(): Int = (target as StorageManager).getInt("user_id", 0)

    /** The user id, under the name the device-token upload sends it by ("iid"). */
    fun getIid(): Int = getUserId()

    /** The user's phone number as stored under the login flow's "phone_num"; null when none is stored. */
    fun getPhone(): String? = (target as StorageManager).getString("phone_num", null)

    /**
     * An empty pattern returns false before anything is compiled. lookingAt only tests a prefix,
     * so the answer comes from matches, which needs the whole sequence: \d+ on "12a" passes
     * lookingAt but fails matches.
     */
    fun matchesPattern(sequence: CharSequence, desc: PatternDesc): Boolean {
        val s = desc.pattern
        if (s.isEmpty()) {
            return false
        }
        val matcher = (target as CoreHelper).getCompiledPattern(s).matcher(sequence)
        if (!matcher.lookingAt()) {
            return false
        }
        val group = matcher.matches()
        return group
    }

    override fun onError(e: Throwable) {
    }

    /**
     * i = 0 moves x and keeps y, 1 moves y and keeps x, and 2 sets the scale. Any other i changes
     * nothing, but the view is still invalidated.
     */
    fun setValue(i: Int, b: Float) {
        val s = target as ViewTransform
        when (i) {
            0 -> {
                val o = s.offset
                val y = o.y
                o.x = b
                o.y = y
                s.applyOffset()
            }

            1 -> {
                val o = s.offset
                val currentX = o.x
                o.x = currentX
                o.y = b
                s.applyOffset()
            }

            2 -> {
                s.scale = b
                s.applyScale()
            }
        }
        s.view.invalidate()
    }

    /**
     * When the session has expired, a start is marked pending. A session starts at once only if
     * the process importance is 100 (foreground); otherwise the pending flag waits for
     * updateSession.
     */
    fun checkForegroundSession() {
        val s = target as zzkp
        s.checkOnWorkerThread()
        val preferences = s.getPreferences()
        if (preferences.isSessionExpired(System.currentTimeMillis())) {
            s.getPreferences().sessionStartPending.set(true)
            val runningAppProcessInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(runningAppProcessInfo)
            if (runningAppProcessInfo.importance == 100) {
                s.getLogger().verbose.log("Detected application was in foreground")
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * z is not used. An expired session sets the pending flag and resets the host's session state.
     * l is then always stored as the last active time, and a session starts if the flag is set,
     * including one left pending earlier.
     */
    fun updateSession(z: Boolean, l: Long) {
        val s = target as zzkp

        s.checkOnWorkerThread()
        s.checkInitialized()
        if (s.getPreferences().isSessionExpired(l)) {
            s.getPreferences().sessionStartPending.set(true)
            val sessionState = (s.host as MeasurementHost).getSessionState()
            sessionState.reset()

        }
        val lastActiveTime = s.getPreferences().lastActiveTime
        lastActiveTime.set(l)
        if (s.getPreferences().sessionStartPending.get()) {
            startSession(l)
        }
    }

    /**
     * Returns early when the host is disabled, leaving any pending flag set. Otherwise the session
     * id is l in whole seconds (l = 5_000_123 gives 5000). The id is set as "_sid", stored and
     * sent in an "_s" event, and an "_ssr" event follows only when a non-empty "_ffr" value is
     * stored.
     */
    fun startSession(l: Long) {
        val s = target as zzkp

        s.checkOnWorkerThread()
        val host = s.host as MeasurementHost
        if (!host.isEnabled()) {
            return
        }
        s.getPreferences().lastActiveTime.set(l)
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val logger = s.getLogger()
        val verbose = logger.verbose
        verbose.logValue(elapsedRealtime, "Session started, time")
        val sessionId = l / 1000L
        s.getEventLogger().setUserProperty(l, sessionId, "auto", "_sid")
        s.getPreferences().sessionId.set(sessionId)
        s.getPreferences().sessionStartPending.set(false)
        val bundle = Bundle()
        bundle.putLong("_sid", sessionId)
        s.getEventLogger().logEvent(l, bundle, "auto", "_s")
        val ffr = s.getPreferences().ffrValue.get()
        if (!TextUtils.isEmpty(ffr)) {
            val bundle2 = Bundle()
            bundle2.putString("_ffr", ffr)
            s.getEventLogger().logEvent(l, bundle2, "auto", "_ssr")
        }
    }

    /**
     * target stays null until start has run, so cancelling before start does nothing. Otherwise it
     * sets the AtomicBoolean inside the task's cancel state.
     */
    override fun cancel() {
        val s = target as UploadTask?
        if (s != null) {
            ((s.cancelState as CameraMetadataHolder).value as AtomicBoolean).set(true)
        }
    }

    /**
     * Runs entirely under the presenter's lock. Success needs code 200 and a non-empty body: the
     * body is stored as "stack_storage", the network manager is set up again and verification is
     * requested for the address. Any other reply dismisses the dialog only while the host activity
     * is alive, sets hasError and posts a ViewAction to the UI handler.
     */
    override fun onResult(result: UploadResult) {
        val s = target as LoginRequest?
        if (s != null) {
            val a = result.code
            val b = result.data as String?
            val s2 = s.presenter as LoginPresenter
            val f = s2.lock
            val lock = f
            val s3 = s.address as String

            synchronized(lock) {
                if (a == 200 && b != null && b.length != 0) {
                    s2.getServices().getStorageManager()
                        .putString("stack_storage", b, false)
                    s2.getServices().getNetworkManager().init(AppServices.getGson())
                    VerificationApiClient(
                        s2.getServices().getNetworkManager().clientFor(RequestType2.JSON_NO_AUTH), 0
                    ).requestVerification(s3, Dispatcher(s2, 14, s3))
                } else {

                    val g = s2.view as PresenterHost
                    val ga = g as ViewController
                    if (ga.getHostActivity() != null && !ga.getHostActivity().isDestroyed) {
                        val loadingDialog = ga.loadingDialog
                        loadingDialog?.dismiss()
                    }
                    ga.hasError = true
                    val e = s2.uiHandler as Handler
                    e.post(ViewAction(s2, 0))
                }
            }
        }
    }

    /**
     * Builds a fresh UploadTask and stores it as target before uploading, so cancel can reach it.
     * "force_upload" defaults to false when sw1 or the key is missing.
     */
    override fun start(d: Context?, sw1: Data?, jj: PermissionHelper?) {
        val z = (sw1?.getBoolean("force_upload", false) ?: false)
        val o = UploadListener(jj)
        val ug = UploadTask()
        ug.lock = Any()
        ug.running = false
        ug.context = d
        ug.listener = o
        ug.cancelState = CameraMetadataHolder(kind = 18)
        target = ug

        if (d != null) {
            val systemService = d.getSystemService("connectivity")
            val activeNetworkInfo = (systemService as ConnectivityManager).activeNetworkInfo
            // Uploads only while a network is connected or connecting. An exception during upload
            // is reported to the listener's delegate as SUCCESS.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting) {
                try {
                    ug.upload(z)
                    return
                } catch (ex: Exception) {

                    o.delegate.onComplete(UploadStatus.SUCCESS)
                    ex.printStackTrace()
                    return
                }
            }
        }
        // Without a context or a network the job still posts SUCCESS, so jj must not be null on
        // this path.
        jj!!.postStatus(TaskResult.SUCCESS)
    }

}

/** The trackers behind the work constraints (kind 13), by the roles the constraint list gives them. */
private val Trackers.tracker: ConstraintTracker<Boolean>
    get() = batteryChargingTracker

private val Trackers.extendedTracker: BatteryNotLowTracker
    get() = batteryNotLowTracker

private val Trackers.secondaryTracker: ConstraintTracker<Boolean>
    get() = storageNotLowTracker

private val Trackers.sharedTracker: Any
    get() = networkStateTracker
