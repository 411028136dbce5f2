/*
 * Routes many unrelated callback interfaces through one class: an integer kind picks the
 * behaviour, and the untyped boundTo is cast by each method to the collaborator that method
 * expects. Network replies arrive through onResponse/onFailure or onResult and then resume a
 * coroutine, complete a future, or drive device, crash and command workflows; the kind 4 branch of
 * onResult persists its device list through saveDevices on another DeviceStore. Simulation
 * callbacks are paired: onSimulationStarted clears the marker and disables routeButton, and
 * onProgress reads that flag to move or create the marker. The remaining methods forward to a
 * MarkerStore or DirectoryProvider, animate RecyclerView holders, dispatch window insets or log
 * profile installer results.
 */
package unnamed

import android.content.Context
import unnamed.Clock as TimeSource
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.Window
import androidx.core.app.ServiceCompat
import androidx.car.app.connection.CarConnection
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.activity.result.ActivityResultCallback
import androidx.arch.core.util.Function
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.Futures
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.profileinstaller.ProfileInstaller
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.BaseGmsClient
import com.google.android.gms.common.internal.GmsClient
import com.google.common.util.concurrent.ListenableFuture
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import com.privilia.core.common.remote.CommandChangeConfig
import com.privilia.core.common.remote.CommandUpdateTopology
import com.privilia.core.driving.detection.geo.service.GeoFenceLocationUpdService
import com.privilia.intsdk.model.crash.CrashUpdateData
import com.privilia.intsdk.model.data.DrvLocation
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.perf.config.RemoteConfigManager
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException
import java.io.Serializable
import java.util.Date
import java.util.Objects
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.Result
import kotlin.coroutines.Continuation
import com.google.crypto.tink.KeysetManager
import com.google.crypto.tink.integration.android.AndroidKeysetManager

/**
 * Each instance serves the role picked by kind, and boundTo must hold the matching collaborator. A
 * method called on an instance built for another role fails with ClassCastException at the cast,
 * not at construction.
 */
@Suppress("UNCHECKED_CAST")
class DeviceStore(@JvmField val kind: Int, @JvmField val boundTo: Any?) : MarkerStore, DirectoryProvider, retrofit2.Callback<Any?>, MenuPresenter.Callback, BaseGmsClient.ConnectionProgressReportCallbacks, AsyncFunction<Any?, Any?>, ProfileInstaller.DiagnosticsCallback, ActivityResultCallback<Any?>, javax.inject.Provider<Any>, OnApplyWindowInsetsListener, HttpResponseCallback, LocationResultListener {

    /**
     * Binds the source under kind 17; the name argument takes no part in the instance.
     */
    constructor(name: String?, source: Source) : this(17, source)

    /**
     * Wraps the listener in a DebugPanel built with the same kind value 9, and binds that panel
     * rather than the listener itself.
     */
    constructor(listener: UpdateListener) : this(9, DebugPanel(9, listener))

    /**
     * boundTo holds the connection-type stream from a new CarConnection for this context, under
     * kind 8.
     */
    constructor(context: Context) : this(
        8,
        CarConnection(context).type
    )

    /**
     * keysetTarget runs before the primary constructor, so a builder without a keyset name throws
     * here and no instance is created.
     */
    constructor(builder: AndroidKeysetManager.Builder) : this(1, keysetTarget(builder))

    override fun onResponse(call: retrofit2.Call<Any?>, response: retrofit2.Response<Any?>) {
        when (kind) {
            // The future completes with the whole Response even when the HTTP status is an error,
            // so callers of kind 10 must check isSuccessful themselves.
            10 -> (boundTo as CompletableFuture<Any?>).complete(response)
            else -> {
                val continuation = boundTo as Continuation<Any?>
                // Every other kind treats boundTo as a coroutine continuation: a 2xx reply resumes
                // it with the body, which may be null, and any other status resumes it with an
                // HttpException that carries the response.
                if (response.isSuccessful) {
                    continuation.resumeWith(Result.success(response.body()))
                } else {
                    continuation.resumeWith(Result.failure(HttpException(response)))
                }
            }
        }
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val callback = (boundTo as Window).callback
        // 108 is the support action bar feature id
        callback?.onMenuOpened(108, menu)
        return true
    }

    /**
     * This only runs for a GmsClient bound as boundTo.
     */
    override fun onReportServiceBinding(result: ConnectionResult) {
        val client = boundTo as GmsClient<*>
        // On success the remote service is requested at once with a null accessor and the client's
        // connectionless scopes; on failure the result is handed to client.d0, and nothing happens
        // when d0 is null.
        if (result.isSuccess) {
            client.getRemoteService(null, client.scopesForConnectionlessNonSignIn)
            return
        }
        client.d0?.e(result)
    }

    override fun apply(input: Any?): ListenableFuture<Any?> {
        val function = boundTo as Function<Any?, Any?>
        // function.apply runs synchronously on the caller's thread, so an exception it throws
        // escapes apply itself instead of becoming a failed future.
        return Futures.immediateFuture(function.apply(input))
    }

    /**
     * This and the other MarkerStore overrides forward unchanged to the bound MarkerStore, so
     * their results, nulls and exceptions are exactly the delegate's.
     */
    override fun findItem(key: String): MapMarkerData? {
        return (boundTo as MarkerStore).findItem(key)
    }

    override fun onResultReceived(code: Int, data: Any?) {
        // Codes with no entry, 9 among them, map to an empty message.
        val str = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Only the three failure codes 6, 7 and 8 log at error level with data as the throwable;
        // all other codes log at debug. Whatever was logged, the code is then stored on the
        // receiver.
        if (code == 6 || code == 7 || code == 8) {
            Log.e("ProfileInstaller", str, data as Throwable?)
        } else {
            Log.d("ProfileInstaller", str)
        }
        (boundTo as ProfileInstallReceiver).setResultCode(code)
    }

    fun onSimulationStarted() {
        // prepareSimulation runs before the UI is switched to its running state.
        val fragment = boundTo as SimulationFragment
        fragment.prepareSimulation()
        val markerHolder = fragment.markerHolder
        if (markerHolder != null) {
            // Any marker left from an earlier run is removed from the map and the holder cleared,
            // so the next onProgress call creates a fresh one.
            val marker = markerHolder.marker as Marker?
            marker?.remove()
            markerHolder.marker = null
        }
        fragment.binding.startButton.text = "Stop"
        // Disabling routeButton is the running flag that onProgress checks before it moves the
        // marker.
        fragment.binding.routeButton.isEnabled = false
        fragment.binding.speedButton.isEnabled = false
        fragment.binding.durationButton.isEnabled = false
        fragment.binding.resetButton.isEnabled = false
    }

    override fun onActivityResult(output: Any?) {
        val activityResult = output as androidx.activity.result.ActivityResult
        val fragmentManager = boundTo as androidx.fragment.app.FragmentManager
        // pollLast takes and removes the most recently launched request, so results are matched to
        // launches in last-in, first-out order.
        val request = fragmentManager.launchedFragments.pollLast()
        if (request == null) {
            Log.w("FragmentManager", "No Activities were started for result for " + this)
        } else {
            val who = request.who
            // The fragment is found again by its who key, because the instance that started the
            // activity may no longer exist.
            val fragment = fragmentManager.fragmentStore.findFragmentByWho(who)
            if (fragment == null) {
                Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who)
            } else {
                @Suppress("DEPRECATION")
                fragment.onActivityResult(request.requestCode, activityResult.resultCode, activityResult.data)
            }
        }
    }

    override fun getItems(): List<*> {
        return (boundTo as MarkerStore).getItems()
    }

    override fun onLocationFetched(location: DrvLocation?) {
        // boundTo bundles the request: primary leads to the service, secondary holds the last
        // known location, quaternary the list of purposes and quinary the reason text.
        val request = boundTo as StateHolder
        if (location != null) {
            val service = (request.primary as CoreHelper).target as GeoFenceLocationUpdService
            EventLogger.getInstance().saveLocation(service.applicationContext, location, false)
            Services.remoteAgent().report(
                "Geo Up Location Fetch - Location : lat/lon " + location.lat + "," + location.lon + " ,acc  " +
                    location.accuracy + " time=" + location.timestamp
            )
            Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd prvdr ftch - loc :" + location)
        } else {
            Analytics.getInstance().log(AnalyticsEvent2.debug, "geo upd prvdr ftch - loc : null")
        }
        // Prefer whichever of the fetched and last known locations is newer
        val lastLocation = request.secondary as DrvLocation?
        val best: DrvLocation? = when {
            // Example: a fetched location with timestamp 200 beats a last known one with 150. On
            // equal timestamps the last known location wins, because the fetched one must be
            // strictly newer.
            lastLocation == null && location != null -> location
            lastLocation != null && location == null -> lastLocation
            lastLocation != null && location != null ->
                if (location.timestamp > lastLocation.timestamp) location else lastLocation
            else -> null
        }
        Analytics.getInstance().log(AnalyticsEvent2.develop, "best loc : " + (best?.toString() ?: "null"))
        // Each purpose is handled on its own, so a list such as [1, 4] both reports the app-launch
        // location and runs the periodic check.
        for (purpose in request.quaternary as List<Int?>) {
            val updater = GeoTripManager.instance
            // Purposes 1, 3, 4 and 5 act only when some location exists; a null entry or any other
            // value matches none of the branches.
            if (best != null) {
                when (purpose) {
                    1 -> GeoTripManager.maybeSendAppLaunchLocation(best)
                    5 -> updater.sendLocationWithReason(best, Account2.SPEED_DETECT_END)
                    3 -> updater.sendActivationLocation(best)
                    4 -> {
                        val polling = Services.config().settings().geo.polling
                        // The periodic purpose sends only when GeoUpdater.shouldUpdate accepts the
                        // best location against the last polling update, the configured threshold
                        // and the current time.
                        if (GeoUpdater.shouldUpdate(best, PollingInfo.lastUpdate(), polling.threshold, TimeSource.getInstance().now())) {
                            updater.sendLocationWithReason(best, Account2.PERIODIC)
                            Analytics.getInstance().log(AnalyticsEvent2.polling_cur_geo_upd, "" + best.lat + "," + best.lon)
                        }
                    }
                }
            }
            // Purpose 2 sits outside the null check, so sendLocationForReason is called with a
            // null location when neither location exists.
            if (purpose == 2) {
                updater.sendLocationForReason(best, request.quinary as String?)
            }
        }
        // These cleanup steps run after every fetch, whether or not any location was sent: the
        // foreground notification is removed, the service is dropped from ServiceTracker, and only
        // then stopped.
        val service = (request.primary as CoreHelper).target as GeoFenceLocationUpdService
        ServiceCompat.stopForeground(service, ServiceCompat.STOP_FOREGROUND_REMOVE)
        ServiceTracker.getInstance().remove(service)
        service.stopSelf()
    }

    override fun get(): Any {
        val instance = RemoteConfigManager.getInstance()
        // requireNonNull turns a missing RemoteConfigManager into a NullPointerException here
        // instead of returning null to the injector.
        Objects.requireNonNull(instance)
        return instance
    }

    fun onProgress(distance: String, speed: String, speedKm: String, duration: String, latitude: Double, longitude: Double) {
        val fragment = boundTo as SimulationFragment
        fragment.binding.progressText.text =
            "Progress: " + duration + " / " + DurationFormat.format(TimeUnit.MILLISECONDS.toSeconds(fragment.durationMs))
        fragment.binding.speedText.text = "Speed: " + speedKm + "Km/h | " + speed + "Mp/h"
        // The marker only follows the route while the simulation is running
        if (!fragment.binding.routeButton.isEnabled) {
            val markerHolder = fragment.markerHolder
            if (markerHolder != null) {
                val marker = markerHolder.marker as Marker?
                if (marker != null) {
                    // A marker that already exists is only moved, which keeps its icon and
                    // z-index.
                    marker.position = LatLng(latitude, longitude)
                } else {
                    // The first progress update after a start creates the marker at the current
                    // point, with the holder's icon and z-index 100, and keeps it in the holder
                    // for later updates.
                    val options = MarkerOptions()
                    options.position(LatLng(latitude, longitude))
                    options.icon(markerHolder.icon as BitmapDescriptor?)
                    options.zIndex(100.0f)
                    markerHolder.marker = (markerHolder.map as GoogleMap).addMarker(options)
                }
            }
        }
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (boundTo as Window).callback?.onPanelClosed(108, menu)
    }

    override fun getFilesDirPath(context: Context, key: String): String {
        return (boundTo as DirectoryProvider).getFilesDirPath(context, key)
    }

    /**
     * A holder whose position changed is animated as a move; otherwise it starts at alpha 0 and is
     * queued on animator.pendingAdditions, which always counts as animating.
     */
    fun processAppeared(holder: RecyclerView.ViewHolder, preInfo: RecyclerView.ItemAnimator.ItemHolderInfo?, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo) {
        val recyclerView = boundTo as RecyclerView
        // The holder is kept from recycling while its addition or move is pending.
        holder.setIsRecyclable(false)
        val animator = recyclerView.itemAnimator as DefaultItemAnimator
        val animating: Boolean
        // Any change in left or top counts as a move. Example: pre (0, 0) and post (0, 120)
        // animates a move, while a null preInfo, as for a new item, takes the fade-in path.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            animating = animator.animateMove(holder, preInfo.left, preInfo.top, postInfo.left, postInfo.top)
        } else {
            animator.resetAnimation(holder)
            holder.itemView.alpha = 0.0f
            animator.pendingAdditions.add(holder)
            animating = true
        }
        // postAnimationRunner() is requested only when an animation was queued.
        if (animating) {
            recyclerView.postAnimationRunner()
        }
    }

    override fun removeItem(key: String): Boolean {
        return (boundTo as MarkerStore).removeItem(key)
    }

    override fun getFilesDirPathForName(context: Context, key: String): String {
        return (boundTo as DirectoryProvider).getFilesDirPathForName(context, key)
    }

    fun processDisappeared(holder: RecyclerView.ViewHolder, preInfo: RecyclerView.ItemAnimator.ItemHolderInfo, postInfo: RecyclerView.ItemAnimator.ItemHolderInfo?) {
        val recyclerView = boundTo as RecyclerView
        // The view is taken off the recycler's scrap and registered as an animating view, so it
        // stays attached while it animates out.
        recyclerView.recycler.unscrapView(holder)
        recyclerView.addAnimatingView(holder)
        holder.setIsRecyclable(false)
        val animator = recyclerView.itemAnimator as DefaultItemAnimator
        val fromLeft = preInfo.left
        val fromTop = preInfo.top
        val view = holder.itemView
        // With no postInfo the target is the view's current position. Example: preInfo (0, 100)
        // and a view at top 100 give no movement, so the holder is queued as a removal.
        val toLeft = if (postInfo == null) view.left else postInfo.left
        val toTop = if (postInfo == null) view.top else postInfo.top
        val animating: Boolean
        if (!holder.isRemoved() && (fromLeft != toLeft || fromTop != toTop)) {
            // The view is placed at its target bounds before animator.animateMove receives both the start
            // and target coordinates.
            view.layout(toLeft, toTop, view.width + toLeft, view.height + toTop)
            animating = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop)
        } else {
            // A removed holder, or one which did not move, is queued on animator.pendingRemovals
            // instead of being moved.
            animator.resetAnimation(holder)
            animator.pendingRemovals.add(holder)
            animating = true
        }
        if (animating) {
            recyclerView.postAnimationRunner()
        }
    }

    override fun onFailure(call: retrofit2.Call<Any?>, t: Throwable) {
        when (kind) {
            // Kind 10 mirrors onResponse by failing the future. Every other kind resumes the
            // continuation with the throwable itself, unwrapped.
            10 -> (boundTo as CompletableFuture<Any?>).completeExceptionally(t)
            else -> (boundTo as Continuation<Any?>).resumeWith(Result.failure(t))
        }
    }

    fun saveDevices(devices: List<*>) {
        try {
            // The unchecked cast lets non-BleDevice elements through; they fail during encoding.
            // Any exception from encoding or storing is caught and only printed, so a failed save
            // leaves the previous cached value in place.
            val json = Json.Default.encodeToString(ListSerializer(BleDevice.Companion.serializer() as KSerializer<BleDevice>), devices as List<BleDevice>)
            (boundTo as StorageManager).putString("pref_cached_ble_dvc", json, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDiagnosticReceived(code: Int, data: Any?) {
        // Diagnostics are only logged and never change the receiver's result code, unlike
        // onResultReceived.
        if (code == ProfileInstaller.DIAGNOSTIC_PROFILE_IS_COMPRESSED) {
            Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        } else {
            Log.d("ProfileInstaller", "DIAGNOSTIC " + code)
        }
    }

    override fun createItem(date: Date): MapMarkerData {
        return (boundTo as MarkerStore).createItem(date)
    }

    override fun isSupported(key: String): Boolean {
        return (boundTo as MarkerStore).isSupported(key)
    }

    override fun isEnabled(key: String): Boolean {
        return (boundTo as MarkerStore).isEnabled(key)
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val coordinatorLayout = boundTo as CoordinatorLayout
        var impl = insets
        // Insets equal to the last ones are returned untouched, with no redraw change and no
        // layout request.
        if (!Objects.equals(coordinatorLayout.lastInsets, insets)) {
            coordinatorLayout.lastInsets = insets
            val hasTopInset = insets.systemWindowInsetTop > 0
            // The status bar background is drawn only with a positive top inset. willNotDraw is
            // set only when there is neither that nor a background: for example, a top inset of 0
            // and a null background skip onDraw.
            coordinatorLayout.drawStatusBarBackground = hasTopInset
            coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.background == null)
            impl = insets
            if (!impl.isConsumed) {
                val childCount = coordinatorLayout.childCount
                // Children are offered the insets in child order, but only those that fit system
                // windows and have a behavior. Each behavior receives what the previous one
                // returned, and the loop stops as soon as the insets are consumed.
                for (index in 0 until childCount) {
                    val child = coordinatorLayout.getChildAt(index)
                    if (child.fitsSystemWindows) {
                        val behavior = (child.layoutParams as CoordinatorLayout.LayoutParams).behavior as CoordinatorLayout.Behavior<View>?
                        if (behavior != null) {
                            impl = behavior.onApplyWindowInsets(coordinatorLayout, child, impl)
                            if (impl.isConsumed) {
                                break
                            }
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout()
        }
        return impl
    }

    override fun onResult(result: UploadResult) {
        when (kind) {
            4 -> {
                val body = result.data
                // A null body or an empty string both mean the tag was not assigned.
                val text: String? = if (body == null) null else body as String
                val tagId: String? = if (text != "") text else null
                val callback = boundTo as FileUploadCallback
                val manager = callback.owner as Dispatcher
                // The callback carries the dispatcher as owner, the device as data, the vehicle id
                // as key and the listener as value.
                val device = callback.data as BleDevice
                val vehicleId = callback.key as String
                val listener = callback.value as AssignListener
                if (tagId != null) {
                    device.vehicleID = vehicleId
                    device.tagId = tagId
                    (manager.secondary as ArrayList<Any?>).add(device)
                    (manager.primary as DeviceStore).saveDevices(manager.secondary as ArrayList<*>)
                    val jsonObj = JSONObject()
                    jsonObj.put("tag_id", device.tagId)
                    jsonObj.put("mac", device.mac)
                    jsonObj.put("vehicle_id", device.vehicleID)
                    Analytics.getInstance().log(AnalyticsEvent2.ble_tag_assigned, jsonObj.toString())
                    // The listener is told of success only after the cache write and the analytics
                    // event.
                    listener.onAssigned(true)
                } else {
                    listener.onAssigned(false)
                }
            }
            12 -> {
                // A null request makes this reply a no-op.
                val request = boundTo as MultiCallback2?
                if (request != null) {
                    val statusCode = result.code
                    val errMsg = result.message
                    val response = result.data as CrashUpdateDetails?
                    val checker = request.target as CrashManager
                    val jsonObj = JSONObject()
                    val data = request.payload as CrashUpdateData
                    // Only HTTP 200 with a parsed body counts as success. A 200 without a body
                    // takes the retry path.
                    if (statusCode == 200 && response != null) {
                        try {
                            jsonObj.put("crash_id", data.crashId)
                            jsonObj.put("code", statusCode)
                            jsonObj.put("system_confirmed", response.confirmed)
                            jsonObj.put("sync_interval_sec", response.syncInterval)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_response_from_extension_api, 7, jsonObj.toString())
                        // lastUpdateMillis is refreshed before handleCrashState, so the next
                        // failure's retry window is measured from this successful reply.
                        checker.lastUpdateMillis = SystemClock.elapsedRealtime()
                        checker.handleCrashState(response.confirmed, response.syncInterval)
                    } else {
                        val delay: Int
                        // A retry is scheduled only while both windows are still open: less than
                        // tripEndWaitMillis since the last successful update and less than
                        // syncTimeoutMillis since the crash. Example: with 60000 and 300000, a
                        // failure 20000 ms after the last update and 100000 ms after the crash
                        // retries in 10 s.
                        if (SystemClock.elapsedRealtime() - checker.lastUpdateMillis < checker.tripEndWaitMillis &&
                            SystemClock.elapsedRealtime() - checker.lastCrashElapsed < checker.syncTimeoutMillis
                        ) {
                            checker.timeoutHandler.postDelayed(PostRunnable(checker, 1), 10000L)
                            delay = 10000
                        } else {
                            checker.endCrashProcessing(ConfigKey.requestFailed)
                            // When a window has closed, crash processing ends as requestFailed and
                            // the event records a retry of -1.
                            delay = -1
                        }
                        try {
                            jsonObj.put("crash_id", data.crashId)
                            // A scheduled retry is logged in seconds: 10000 ms becomes 10.
                            jsonObj.put("retry", if (delay >= 0) delay / 1000 else delay)
                            jsonObj.put("error_message", errMsg)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                        Analytics.getInstance().logEvent(AnalyticsEvent2.cd_api_call_failed, 12, jsonObj.toString())
                    }
                }
            }
            16 -> {
                val request = boundTo as CommandRequest?
                if (request != null) {
                    val eventResponse = result.data as CommandsResponse?
                    val task = request.task as CommandTask
                    if (eventResponse == null) {
                        // A missing response body still completes the task as SUCCESS.
                        task.complete(TaskStatus.SUCCESS)
                    } else {
                        val commands = eventResponse.commands
                        // Both an empty commands string and the literal text null are skipped, but
                        // the acknowledgement step below still runs.
                        if (!StringChecks.isEmpty(commands) && commands != "null") {
                            Analytics.getInstance().log(AnalyticsEvent2.debug, "process commands " + commands)
                            try {
                                // Each key is handled independently, and the inner catches let a
                                // malformed value skip only its own command. A commands string
                                // that is not valid JSON skips every command, including
                                // handleCommands.
                                val jsonObject = JSONObject(commands)
                                if (jsonObject.has("cid")) {
                                    try {
                                        val configId = jsonObject.getInt("cid")
                                        CommandChangeConfig(configId).execute()
                                        AppState.setConfigUpdated(true)
                                        Services.configSync.refresh()
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                                if (jsonObject.has("spd_l")) {
                                    // The mere presence of spd_l resets the speed limit to 0; its
                                    // value is never read.
                                    AppState.setSpeedLimit(0)
                                }
                                if (jsonObject.has("config")) {
                                    try {
                                        val config = jsonObject.getString("config")
                                        // The config text is applied with the force mode and then
                                        // triggers a config refresh, the same as the cid command.
                                        RemoteConfig.apply(config, "force")
                                        AppState.setConfigUpdated(true)
                                        Services.configSync.refresh()
                                    } catch (ignored: JSONException) {
                                    }
                                }
                                if (jsonObject.has("reg")) {
                                    try {
                                        val registration = jsonObject.getJSONObject("reg")
                                        // reg must be an object holding integer t and r; if either
                                        // is missing, the topology update is skipped.
                                        val topology = registration.getInt("t")
                                        val region = registration.getInt("r")
                                        CommandUpdateTopology(topology, region).execute()
                                    } catch (e: JSONException) {
                                        e.printStackTrace()
                                    }
                                }
                                if (jsonObject.has("exe")) {
                                    try {
                                        val flags = jsonObject.getInt("exe")
                                        // exe is a bit set. Example: 3 both refreshes config (bit
                                        // 1) and starts an upload (bit 2), while 2 only uploads.
                                        if ((flags and 1) != 0) {
                                            AppState.setConfigUpdated(true)
                                            Services.configSync.refresh()
                                        }
                                        if ((flags and 2) != 0) {
                                            Services.uploader.upload()
                                        }
                                    } catch (ignored: JSONException) {
                                    }
                                }
                                if (jsonObject.has("upload_all")) {
                                    AppState.requestUpload(UploadMode.HARD_REPLACE)
                                }
                                // The whole parsed object also goes to the remote agent, including
                                // keys already handled above.
                                Services.remoteAgent().handleCommands(jsonObject)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        }
                        val id = eventResponse.id
                        // Without an id there is nothing to acknowledge, so the task completes
                        // here.
                        if (TextUtils.isEmpty(id)) {
                            task.complete(TaskStatus.SUCCESS)
                        } else {
                            // With an id, the acknowledgement is posted to
                            // client/commands/<id>/ack, and the task is passed to the TaskCallback
                            // inside the DebugPanel instead of being completed in this method.
                            val client = AppServices.getNetworkManager().getClient(RequestType2.JSON)
                            val responseParser = ResponseParser(client, 11)
                            val ackCallback = TaskCallback(16, task)
                            ApiClient.post(
                                client, "client/commands/" + id + "/ack", HashMap(), null,
                                "EndPointAckApi", responseParser, DebugPanel(16, ackCallback)
                            )
                        }
                    }
                }
            }
            // The driver's locale update (LocaleManager.resolveLocale, bound to MultiModeHelper 16): nothing is done with
            // its reply.
            24 -> {}
            else -> {
                // Nothing is done with the error for this kind.
                boundTo as ResultHandler?
            }
        }
    }

    override fun upsertItem(t0: MapMarkerData): Boolean {
        return (boundTo as MarkerStore).upsertItem(t0)
    }

    companion object {
        @JvmField
        var companion: DeviceStore? = null

        @JvmField
        val lock = Any()

        private fun keysetTarget(builder: AndroidKeysetManager.Builder): KeysetManager {
            // A missing keyset name throws IllegalArgumentException before any preferences are
            // touched.
            val context = builder.context as Context
            val keysetName = builder.keysetName
            val prefFileName = builder.prefFileName
            if (keysetName == null) {
                throw IllegalArgumentException("keysetName cannot be null")
            }
            val applicationContext = context.applicationContext
            // The preferences editor is opened but not kept.
            if (prefFileName == null) {
                // Without a preference file name the default shared preferences are used;
                // otherwise the named file is opened with mode 0, the private mode.
                PreferenceManager.getDefaultSharedPreferences(applicationContext).edit()
            } else {
                applicationContext.getSharedPreferences(prefFileName, 0).edit()
            }
            // The keyset manager already held by the builder is returned as it is, so this helper
            // only validates and does not build it.
            return builder.keysetManager as KeysetManager
        }
    }
}
