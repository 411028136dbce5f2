/*
 * Routes each broadcast this receiver gets to one handler, chosen by the integer kind fixed at
 * construction, while target holds the object that handler casts to and calls into. onReceive
 * switches on kind. Most branches first filter by intent action or extras, then turn the broadcast
 * into recorded device events, scheduler reschedules, log lines or callbacks on target. target is
 * cast without type checks, so each kind must be built with the matching target type, or the cast
 * throws at runtime. Kind 23 is the only branch that clears target, doing so after unregistering
 * itself, and the no-argument constructor builds exactly that kind.
 */
package unnamed

import android.app.DownloadManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcelable
import android.util.Log
import android.widget.Toast
import com.privilia.core.data.device.bt.BTDeviceData
import com.privilia.core.driving.analysis.dd.BluetoothEventsLog.BluetoothDDEvent
import com.privilia.core.driving.analysis.dd.`CallEventsLog$CallDDEvent` as CallDDEvent
import com.privilia.core.utils.RSActivityNew
import com.privilia.engineering_tools.simulator.playback.SimulatorActivity
import com.privilia.ui.activities.tools.ConfigMngr
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.location.ActivityRecognitionResult
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashSet
import unnamed.TriggerHost as MeasurementService
import unnamed.SdkScheduler as TaskScheduler
import unnamed.SdkInitState as SdkState
import unnamed.StandbyStopReason as StopReason

/**
 * kind never changes after construction and selects the onReceive branch. target is var only so
 * the connectivity branch can drop its reference once its work is done.
 */
class DispatchingReceiver(@JvmField val kind: Int, @JvmField var target: Any?) : BroadcastReceiver() {

    /**
     * Builds the connectivity-sync variant with no target yet; a kind-23 broadcast that arrives
     * while target is still null is ignored, because that branch checks for null first.
     */
    constructor() : this(23, null)

    /**
     * The Boolean argument is ignored, so this behaves exactly like the primary constructor.
     */
    constructor(kind: Int, target: Any?, unused: Boolean) : this(kind, target)

    /**
     * Registers this receiver for connectivity changes, which is only meaningful for kind 23,
     * since that branch is the one that reacts to them and later unregisters from the same object.
     */
    fun registerConnectivityReceiver() {
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the tag.
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Connectivity change received registered")
        }
        val intentFilter = IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
        // Requires target to be a MessagingSyncTask; once branch 23 has set target to null, this
        // cast throws, so registration must happen before that.
        val messaging = ((target as MessagingSyncTask).messaging) as FirebaseMessaging
        // Registration goes through the object held in b of the messaging instance; branch 23
        // unregisters through that same object, so both must refer to it.
        messaging.b.registerReceiver(this, intentFilter)
    }

    /**
     * Every branch that reads intent with !! throws on a null intent; only kinds 1, 10, 11, 13,
     * 14, 18, 20, 23, 24 and the default branch cope with null.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // Every value from 0 to 27 has its own branch; any other kind falls to the final else,
        // which treats target as a MeasurementService.
        when (kind) {
            0 -> {
                // The broadcast counts only if the extra key is present or zza returns a non-empty
                // list; otherwise the method returns before any casting of target.
                val hasResult = intent!!.hasExtra("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")
                        || !ActivityRecognitionResult.zza(intent).isNullOrEmpty()
                if (!hasResult) {
                    return
                }
                // The result travels either in the extras (raw or serialized) or as the last entry of the list
                var result: ActivityRecognitionResult? =
                    when (val extra = intent.extras?.get("com.google.android.location.internal.EXTRA_ACTIVITY_RESULT")) {
                        is ByteArray -> SafeParcelableSerializer.deserializeFromBytes(
                            extra,
                            ActivityRecognitionResult.CREATOR
                        ) as ActivityRecognitionResult?
                        is ActivityRecognitionResult -> extra
                        else -> null
                    }
                // Fallback when the extra held neither bytes nor a result object: the last list
                // entry is used, so with three entries index 2 is taken.
                if (result == null) {
                    val list = ActivityRecognitionResult.zza(intent)
                    if (list != null && !list.isEmpty()) {
                        result = list[list.size - 1] as ActivityRecognitionResult?
                    }
                }
                // Nothing is reported when both sources yield null; otherwise the result's i value
                // is handed to the handler's listener.
                if (result != null) {
                    ((target as ActivityRecognitionHandler).listener as ActivityListener).onActivityDetected(result.i)
                }
            }
            2 -> {
                // Only the "background_state" action is handled; any other action leaves this
                // branch without recording.
                if (intent!!.action == "background_state") {
                    intent.getLongExtra("extra_background_event_time", 0L)
                    val state = intent.getStringExtra("extra_background_event_state")
                    // An empty or missing state records nothing at all.
                    if (!TextChecks.isEmpty(state)) {
                        val monitor = target as DeviceStateMonitor
                        // Only the exact value "fg" counts as foreground; any other non-empty
                        // value, for example "bg", is recorded as background.
                        if (state == "fg") {
                            monitor.eventRecorder.record(
                                arrayListOf(
                                    StateEvent(
                                        "app_state", monitor.clock.currentTimeMillis(),
                                        "foreground", "changed", "trip", 0
                                    )
                                )
                            )
                        } else {
                            monitor.eventRecorder.record(
                                arrayListOf(
                                    StateEvent(
                                        "app_state", monitor.clock.currentTimeMillis(),
                                        "background", "changed", "trip", 0
                                    )
                                )
                            )
                        }
                    }
                }
            }
            5 -> {
                var action = intent!!.action
                // ACL events are ignored entirely while Bluetooth monitoring is disabled for this
                // context.
                if (DeviceUtils.isBluetoothMonitoringEnabled(context)) {
                    // Connect and disconnect are treated alike; the scheduled task does not learn
                    // which of the two occurred.
                    if ("android.bluetooth.device.action.ACL_CONNECTED" == action || "android.bluetooth.device.action.ACL_DISCONNECTED" == action) {
                        val watcher = target as BluetoothConnectionWatcher
                        val value = BluetoothChangeTask(watcher, "changed", null)
                        // Each ACL event schedules its own BluetoothChangeTask 800 ms later on the
                        // watcher's scope, so a quick connect and disconnect pair yields two
                        // delayed tasks.
                        BackgroundThreadManager.runDelayed(watcher.scope, 800L, value)
                    }
                }
            }
            6 -> {
                val action2 = intent!!.action
                var device: BluetoothDevice? = null
                // Only ACTION_FOUND carries a device to collect; DISCOVERY_FINISHED instead hands
                // control back to the scanner.
                val isExtraDevicePresent = "android.bluetooth.device.action.FOUND" == action2
                if (isExtraDevicePresent) {
                    device =
                        intent.getParcelableExtra<Parcelable>("android.bluetooth.device.extra.DEVICE") as BluetoothDevice?
                    if (device != null && device.address != null) {
                        (target as BluetoothScanner).foundDevices.add(device)
                    }
                } else if ("android.bluetooth.adapter.action.DISCOVERY_FINISHED" == action2) {
                    (target as BluetoothScanner).onDiscoveryFinished(context)
                }
            }
            7 -> {
                val action = intent!!.action
                // This is the package-internal action that branch 24 re-broadcasts, and it is
                // accepted only when the adapter state extra was copied along.
                if (action != null && action == "com.privilia.sdk.BT_STATE"
                    && intent.hasExtra("android.bluetooth.adapter.extra.STATE")
                ) {
                    val state = intent.getIntExtra(
                        "android.bluetooth.adapter.extra.STATE",
                        Integer.MIN_VALUE
                    )
                    val monitor = target as DeviceStateMonitor
                    // 10 is BluetoothAdapter.STATE_OFF and 12 is STATE_ON; the transitional
                    // turning-on and turning-off states record nothing.
                    if (state == 10 || state == 12) {
                        val time = monitor.clock.currentTimeMillis()
                        // -1 without an adapter, otherwise 1 when enabled and 0 when not
                        val adapter = BluetoothAdapter.getDefaultAdapter()
                        // The recorded value comes from the adapter's current state, not from the
                        // extra, so it reflects the radio at the moment of receipt.
                        val radioState = if (adapter == null) -1 else if (adapter.isEnabled) 1 else 0
                        monitor.eventRecorder.record(
                            arrayListOf(RadioStateEvent("bt_radio", time, radioState, "changed", "trip"))
                        )
                    }
                    // The connections flag is set by branch 24 from the device list before it
                    // clears it, so an off event with prior connections also records an empty
                    // connections list.
                    if (state == 10 && intent.getBooleanExtra("extra.HAS_BT_CONNECTIONS", false)) {
                        val time = monitor.clock.currentTimeMillis()
                        monitor.eventRecorder.record(
                            arrayListOf(ConnectionsEvent("bluetooth", time, "changed", "trip", ArrayList<Any?>()))
                        )
                    }
                }
            }
            9 -> {
                // The state string is compared with the last one seen, so duplicate broadcasts of
                // the same call state add a single event.
                val stringExtra = intent!!.getStringExtra("state")
                val monitor = (target as CallStateMonitor)
                // No event is added while the monitor has no event log; in that case lastState is
                // also left unchanged.
                if ((monitor.eventLog as DrivingEventLog?) != null && (monitor.lastState as String) != stringExtra) {
                    monitor.lastState = stringExtra
                    (monitor.eventLog as DrivingEventLog).add(CallDDEvent(stringExtra))
                }
            }
            12 -> {
                // A broadcast without an action is ignored.
                if (intent!!.action != null) {
                    val configManager = target as ConfigMngr
                    // App and core config responses both reload the manager's config for its
                    // current configType when updated is true; when updated is false or missing,
                    // nothing is reloaded.
                    if (intent.action == "action.cnfg.mng.resp.app.upd") {
                        val updated = intent.getBooleanExtra("updated", false)
                        val error = intent.getStringExtra("err_msg")
                        if (updated) {
                            configManager.loadConfig(configManager.configType)
                        } else {
                            val message = "App Config Update Failed! : $error"
                        }
                    } else if (intent.action == "action.cnfg.mng.resp.core.upd") {
                        val updated = intent.getBooleanExtra("updated", false)
                        val error = intent.getStringExtra("err_msg")
                        if (updated) {
                            configManager.loadConfig(configManager.configType)
                        } else {
                            val message = "Core Config Update Failed! : $error"
                        }
                    }
                }
            }
            16 -> {
                val action = intent!!.action
                // Only the logout and in-trip actions map to a stop reason; any other action
                // leaves reason null, and nothing is posted.
                var reason: StopReason? = null
                when (action) {
                    "com.privilia.core.log.out.drw.action" -> reason = StopReason.UserLogout
                    "t_st_br" ->
                        reason = StopReason.InTrip
                }
                if (reason != null) {
                    val dispatch = (target as StandbyManager)
                    // A reason is posted to the event stream only while the standby manager is not
                    // stopped.
                    if (!dispatch.isStopped() && !dispatch.isStopped()) {
                        dispatch.events.post(reason)
                    }
                }
            }
            14 -> {
                // Stores the mount state read at receipt, then unregisters the monitor's mount
                // receiver, which makes this a one-shot listener.
                val ftc = (target as StorageMonitor)
                ftc.mounted = ftc.isMounted(context)
                // unregisterReceiver throws IllegalArgumentException when the receiver is not
                // registered; that case is caught and only printed, so a second delivery cannot
                // crash onReceive.
                try {
                    context.unregisterReceiver(ftc.mountReceiver as DispatchingReceiver)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            23 -> {
                // Nothing happens until the task reports a connected device, so the receiver stays
                // registered across changes that leave the device offline.
                val task = target as MessagingSyncTask?
                if (task != null && task.isDeviceConnected()) {

                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.")
                    }
                    // Enqueues the sync task with a delay of 0 seconds, so it runs as soon as the
                    // executor allows.
                    com.google.firebase.messaging.MessagingBridge.enqueueTaskWithDelaySeconds((target as MessagingSyncTask).messaging as FirebaseMessaging, target as MessagingSyncTask, 0L)

                    // Unregistering must come before target is set to null, because both the
                    // enqueue and the unregister cast target.
                    val messaging2 = ((target as MessagingSyncTask).messaging) as FirebaseMessaging
                    messaging2.b.unregisterReceiver(this)
                    // Dropping the reference makes any later delivery to this instance fall into
                    // the null check above and do nothing.
                    target = null
                }
            }
            24 -> {
                // Nothing is done until the SDK is initialized; after that, the runtime is started
                // before any action is handled.
                if (SdkState.isInitialized()) {
                    SdkRuntime.ensureStarted()
                    if (intent != null && !TextChecks.isEmpty(intent.action)) {
                        val action = intent.action
                        // Maps each known action to a code, so that the second when can share
                        // handling between actions; an unlisted action keeps -1 and matches no
                        // case.
                        var n = -1
                        when (action) {
                            "android.intent.action.ACTION_POWER_CONNECTED" -> n = 8
                            "android.intent.action.ACTION_POWER_DISCONNECTED" -> n = 0
                            "android.net.wifi.WIFI_STATE_CHANGED" -> n = 1
                            "android.bluetooth.adapter.action.STATE_CHANGED" -> n = 2
                            "android.location.PROVIDERS_CHANGED" -> n = 3
                            "android.location.MODE_CHANGED" -> n = 7
                            "android.net.conn.CONNECTIVITY_CHANGE" -> n = 4
                            "android.net.conn.RESTRICT_BACKGROUND_CHANGED" -> n = 6
                            "android.intent.action.AIRPLANE_MODE" -> n = 5
                            "android.os.action.POWER_SAVE_MODE_CHANGED" -> n = 9
                        }
                        when (n) {
                            // Power connected and disconnected share the same refresh and
                            // reschedule.
                            8, 0 -> {
                                DeviceUtils.onPowerStateChanged(context)
                                BackgroundThreadManager.scheduleRefresh(context, BluetoothRegistry.settings.current())
                                TaskScheduler.getInstance().reschedule(true)
                            }
                            1 -> {
                                ReceiverHelpers.onWifiStateChanged(context, intent)
                                TaskScheduler.getInstance().reschedule(true)
                            }
                            2 -> {
                                val state = intent.getIntExtra(
                                    "android.bluetooth.adapter.extra.STATE", Integer.MIN_VALUE
                                )
                                // Transitional Bluetooth states return here, before the runtime
                                // start and reschedule below.
                                if (state != 10 && state != 12)
                                    return
                                SdkRuntime.ensureStarted()
                                TaskScheduler.getInstance().reschedule(true)
                                // Re-broadcasts the state change restricted to this app's package
                                // as BT_STATE, which branches 7 and 17 handle.
                                val i = Intent("com.privilia.sdk.BT_STATE")
                                i.setPackage(context.packageName)
                                i.putExtras(intent.extras!!)
                                // The flag must be computed before clear() empties the registry,
                                // or it would always be false.
                                i.putExtra("extra.HAS_BT_CONNECTIONS", !BluetoothRegistry.connectedDevices().isEmpty())
                                // On STATE_OFF, a disconnect of all devices is reported before the
                                // registry is cleared; STATE_ON reports nothing here.
                                if (state == 10) BluetoothEventReporter.report(BluetoothAction.disconnect, "all", 0, null)
                                BluetoothRegistry.connectedDevices().clear()
                                // The broadcast is sent only after the registry is cleared, so
                                // BT_STATE receivers see an empty device list.
                                context.sendBroadcast(i)
                            }
                            3 -> {
                                ReceiverHelpers.onLocationSettingsChanged(context)
                                TaskScheduler.getInstance().reschedule(true)
                            }
                            7 -> {
                                ReceiverHelpers.onLocationSettingsChanged(context)
                                TaskScheduler.getInstance().reschedule(true)
                            }
                            // Airplane mode is the only mapped action that does not reschedule the
                            // task scheduler.
                            5 -> ReceiverHelpers.onAirplaneModeChanged(context)
                            9, 6 -> TaskScheduler.getInstance().reschedule(true)
                            4 -> {
                                val extras = intent.extras
                                if (extras!!.containsKey("noConnectivity")) {
                                    val noConnectivity = extras.getBoolean("noConnectivity")
                                }
                                // For kind 24, target must be a ConnectivityHandler; it is passed
                                // in together with the context.
                                ConnectivityHandler.onConnectivityChanged(target as ConnectivityHandler, context)
                            }
                        }
                    }
                }
            }
            25 -> {
                // Connected records code 2 and disconnected code 3; any other action is ignored.
                if (intent!!.action == "android.intent.action.ACTION_POWER_CONNECTED") {
                    (target as BatteryStatusMonitor).recordEvent(context, 2)
                } else if (intent.action == "android.intent.action.ACTION_POWER_DISCONNECTED") {
                    (target as BatteryStatusMonitor).recordEvent(context, 3)
                }
            }
            26 -> {
                // The extra defaults to false, so a broadcast without it is treated as not updated
                // and nothing is reported.
                if (intent!!.getBooleanExtra("resultsUpdated", false)) {
                    (target as WifiScanner).reportScan("changed")
                }
            }
            27 -> {
                val registry = (target as AppUpdateRegistry)
                // Only updates for this app's own package are dispatched; updates for other
                // packages are only logged.
                if (context.packageName == intent!!.getStringExtra("package.name")) {
                    registry.logger.logInfo("List of extras in received intent:")
                    // Logs every extra key and value before building the state, so the raw
                    // broadcast can be compared with the parsed InstallState.
                    for (str in intent.getExtras()!!.keySet()) {
                        registry.logger.logInfo(
                            "Key: %s; value: %s",
                            str,
                            intent.getExtras()!!.get(str)
                        )
                    }
                    registry.logger.logInfo("List of extras in received intent needed by fromUpdateIntent:")
                    registry.logger.logInfo(
                        "Key: %s; value: %s",
                        "install.status",
                        Integer.valueOf(intent.getIntExtra("install.status", 0))
                    )
                    registry.logger.logInfo(
                        "Key: %s; value: %s",
                        "error.code",
                        Integer.valueOf(intent.getIntExtra("error.code", 0))
                    )
                    // Missing extras default to 0; package.name cannot be null here, because it
                    // just compared equal to the context's package name.
                    val installState = InstallState.zza(
                        intent.getIntExtra("install.status", 0),
                        intent.getLongExtra("bytes.downloaded", 0),
                        intent.getLongExtra("total.bytes.to.download", 0),
                        intent.getIntExtra("error.code", 0), intent.getStringExtra("package.name")!!
                    )
                    registry.logger.logInfo("ListenerRegistryBroadcastReceiver.onReceive: %s", installState)
                    // Listeners are called on a copy of the set, so a listener that adds or
                    // removes listeners during the callback does not disturb the iteration.
                    synchronized(registry) {
                        val copy: HashSet<InstallStateUpdatedListener> = HashSet<InstallStateUpdatedListener>(registry.listeners as HashSet<InstallStateUpdatedListener>)
                        for (listener in copy) {
                            listener.onStateUpdate(installState)
                        }
                    }
                } else {
                    registry.logger.logInfo(
                        "ListenerRegistryBroadcastReceiver received broadcast for third party app: %s",
                        intent.getStringExtra("package.name")
                    )
                }
            }
            // Ignores the intent's contents and records whatever state event the monitor builds
            // for "changed".
            13 -> (target as DeviceStateMonitor).eventRecorder.record(
                arrayListOf<DeviceEvent>((target as DeviceStateMonitor).createStateEvent("changed"))
            )
            17 -> {
                val action2 = intent!!.action
                if (action2 != null && action2 == "com.privilia.sdk.BT_STATE"
                    && intent.hasExtra("android.bluetooth.adapter.extra.STATE")
                ) {
                    val state = intent.getIntExtra(
                        "android.bluetooth.adapter.extra.STATE",
                        Integer.MIN_VALUE
                    )
                    // On STATE_OFF, each controller is reported as disconnected and then
                    // disconnected, and the whole map is cleared afterwards; on STATE_ON,
                    // connectAll is called.
                    if (state == 10) {
                        val e = (target as BleTagManager).deviceControllers.keys()
                        while (e.hasMoreElements()) {
                            // get can return null for a key whose entry is gone by the time it is
                            // looked up; such keys are skipped.
                            val connection =
                                (target as BleTagManager).deviceControllers.get(e.nextElement() as String) as DeviceController?
                            if (connection != null) {
                                (target as BleTagManager).handleDisconnect(
                                    connection.deviceAddress(),
                                    TagDisconnectEvent(connection.deviceId(), connection.deviceAddress())
                                )
                                // The disconnect event is recorded before disconnect(true) is
                                // called on the controller.
                                connection.disconnect(true)
                            }
                        }
                        (target as BleTagManager).deviceControllers.clear()
                    } else if (state == 12) {
                        (target as BleTagManager).connectAll()
                    }
                }
            }
            // Kind 4 passes the whole intent, with no filtering, to the IntentHandler.
            4 -> {
                (target as IntentHandler).handle(intent!!)
            }
            8 -> {
                val action2 = intent!!.action
                // The registry list is locked for the whole pass, so it cannot change between the
                // emptiness check, the loop and the final record.
                if (action2 != null && action2 == "com.privilia.core.b_t_s_c_n") {
                    synchronized(BluetoothRegistry.connectedDevices())
                    {
                        if (!BluetoothRegistry.connectedDevices().isEmpty()) {
                            // Each connected device is reported with its own timestamp.
                            for (btDeviceData in BluetoothRegistry.connectedDevices()) {
                                (target as DeviceChangeNotifier).notifyChange(
                                    BtEventType.device_change,
                                    btDeviceData, btDeviceData.timestamp()
                                )
                            }
                        } else {
                            (target as DeviceChangeNotifier).notifyChange(
                                BtEventType.device_change,
                                BTDeviceData(null, 0L), 0L
                            )
                        }
                        (target as DeviceChangeNotifier).recordConnectedDevices("changed")
                    }
                }
            }
            18 -> {
                // The activity is finished only when standby is enabled, stopping is allowed and
                // it is not already stopping.
                if (DeviceStatus.isStandbyEnabled((target as RSActivityNew).applicationContext)
                    && DeviceStatus.isStandbyStopAllowed((target as RSActivityNew).applicationContext)
                    && !(target as RSActivityNew).isStopping
                ) {
                    (target as RSActivityNew).handler.removeCallbacksAndMessages(null)
                    Analytics.getInstance().log(
                        AnalyticsEvent2.standby_reset,
                        "rs stop: user"
                    )
                    (target as RSActivityNew).finish()
                }
            }
            20 -> {
                // A null intent or null action is ignored here rather than throwing.
                if (intent != null && intent.action != null) {
                    if (intent.action == "com.privilia.sdk.LOC_STATE") {
                        var lastValidLocation: ValidLocation? =
                            (target as LocationStateHolder).getLastValidLocation() as ValidLocation?
                    }
                }
            }
            // The intent's contents are ignored; charging status and source are read from the app
            // context at receipt.
            11 -> {
                (target as DeviceStateMonitor).eventRecorder.record(
                    arrayListOf<DeviceEvent>(
                        ChargingEvent(
                            "charging",
                            (target as DeviceStateMonitor).clock.currentTimeMillis(),
                            "changed",
                            "trip",
                            DeviceStatus.chargingStatus((target as DeviceStateMonitor).appContext),
                            DeviceStatus.chargingSource((target as DeviceStateMonitor).appContext)
                        )
                    )
                )
            }
            21 -> {
                // Screen off records two events, screen off and locked; screen on records only the
                // screen state, and the unlocked state comes later from USER_PRESENT.
                if (intent!!.action == "android.intent.action.SCREEN_OFF") {
                    (target as DeviceStateMonitor).eventRecorder.record(
                        arrayListOf(
                            ScreenStateEvent(
                                "screen_state",
                                "off",
                                "changed",
                                "trip",
                                (target as DeviceStateMonitor).clock.currentTimeMillis()
                            )
                        )
                    )
                    (target as DeviceStateMonitor).eventRecorder.record(
                        arrayListOf(
                            StateEvent(
                                "lock_state", (target as DeviceStateMonitor).clock.currentTimeMillis(),
                                "locked", "changed", "trip", 1
                            )
                        )
                    )
                } else if (intent.action == "android.intent.action.SCREEN_ON") {
                    (target as DeviceStateMonitor).eventRecorder.record(
                        arrayListOf(
                            ScreenStateEvent(
                                "screen_state",
                                "on",
                                "changed",
                                "trip",
                                (target as DeviceStateMonitor).clock.currentTimeMillis()
                            )
                        )
                    )
                } else if (intent.action == "android.intent.action.USER_PRESENT") {
                    (target as DeviceStateMonitor).eventRecorder.record(
                        arrayListOf(
                            StateEvent(
                                "lock_state", (target as DeviceStateMonitor).clock.currentTimeMillis(),
                                "unlocked", "changed", "trip", 1
                            )
                        )
                    )
                }
            }
            22 -> {
                if (intent!!.action != null) {
                    // The distance and coordinates are written while holding the tracker's lock,
                    // so readers holding the same lock never see a mix of old and new values.
                    synchronized((target as TripTracker).lock) {
                        if (intent.action == "update_trip_data") {
                            (target as TripTracker).distance = intent.getFloatExtra("b_k_distance", 0.0f)
                            // Speed is not stored on the tracker; it is passed straight to
                            // publishUpdate together with the freshly stored distance.
                            val speed = intent.getFloatExtra("b_k_speed", 0.0f)
                            (target as TripTracker).latitude = intent.getDoubleExtra("b_k_loc_lat", 0.0)
                            (target as TripTracker).longitude = intent.getDoubleExtra("b_k_loc_lon", 0.0)
                            val panel = target as TripTracker
                            TripTracker.publishUpdate(panel, panel.distance, speed)
                        }
                    }
                }
            }
            15 -> {
                val `in` = intent!!.action
                // Only the "in_not_trip_d_ch" action triggers the handler; a null action is
                // skipped.
                if (`in` != null && `in` == "in_not_trip_d_ch") (target as TripStateHandler).onNotInTripChanged()
            }
            // Kind 1 calls back on every delivery, whatever the intent.
            1 -> {
                (target as ReceiverCallback).onReceived()
            }
            10 -> {
                val CONTENT_PROVIDER_PROJECTION = arrayOf("CarConnectionState")
                // Starts a query on the handler for the single CarConnectionState column at the
                // connection URI, with no selection, arguments or sort order.
                val CURRENT_URI = CarConnectionQuery.CONNECTION_URI
                (target as CarConnectionQuery).queryHandler.startQuery(
                    42,
                    null,
                    CURRENT_URI,
                    CONTENT_PROVIDER_PROJECTION,
                    null,
                    null,
                    null
                )
            }
            3 -> {
                val rawAction = intent!!.action
                // An empty action skips the branch; the action is then read again for the
                // comparisons below.
                if (!TextChecks.isEmpty(rawAction)) {
                    val action2 = intent.action
                    if ("android.bluetooth.device.action.ACL_CONNECTED" == action2 || "android.bluetooth.device.action.ACL_DISCONNECTED" == action2) {
                        val device =
                            intent.getParcelableExtra<Parcelable>("android.bluetooth.device.extra.DEVICE") as BluetoothDevice?
                        if (device != null) {
                            var deviceClass = 0
                            // A device without a name is logged as "None".
                            var deviceName = "None"
                            deviceName =
                                if (device.name != null) device.name!! else deviceName
                            // The device class stays 0 unless Bluetooth permission is held and the
                            // device reports a class.
                            if (DeviceUtils.hasBluetoothPermission(context) && device.bluetoothClass != null) {
                                deviceClass = device.bluetoothClass.deviceClass
                            }
                            // Type 2 is BluetoothDevice.DEVICE_TYPE_LE, so devices that are Low
                            // Energy only are never logged.
                            if (device.type != 2) {
                                // Connect events are logged with code 2 and disconnect events with
                                // code 0, each with the name and class found above.
                                if ("android.bluetooth.device.action.ACL_CONNECTED" == action2) {
                                    ((target as BluetoothMonitor).eventLog as DrivingEventLog).add(
                                        BluetoothDDEvent(
                                            deviceName, deviceClass,
                                            2
                                        )
                                    )
                                }
                                if ("android.bluetooth.device.action.ACL_DISCONNECTED" == action2) {
                                    ((target as BluetoothMonitor).eventLog as DrivingEventLog).add(
                                        BluetoothDDEvent(
                                            deviceName, deviceClass,
                                            0
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            19 -> {

                // -1 is the default when no download ID extra is present, and that case is
                // ignored.
                val id: Long = intent!!.getLongExtra(
                    DownloadManager.EXTRA_DOWNLOAD_ID, -1
                )
                if (id != -1L) {

                    val query = DownloadManager.Query()
                    query.setFilterById(id)
                    val manager =
                        context.getSystemService(
                            Context.DOWNLOAD_SERVICE
                        ) as DownloadManager
                    val cursor =
                        manager.query(query)
                    // When the query finds no row for the ID, the session counters are left
                    // untouched.
                    if (cursor.moveToFirst()) {
                        val columnIndex =
                            cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val columnLocalUri =
                            cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)

                        val status = cursor.getInt(columnIndex)
                        val localUri = cursor.getString(columnLocalUri)
                        val session = (target as DownloadListener).session as DownloadSession
                        // Every finished download counts; the unsuccessful ones are also counted as failures
                        if (status != DownloadManager.STATUS_SUCCESSFUL) {
                            session.failedCount++
                        }
                        val completed = ++session.completedCount
                        val callback = session.callback
                        // The session ends once completedCount reaches the number of files; for
                        // example, with 5 files the fifth completion closes the dialog.
                        if (completed >= session.files.size) {
                            val activity = callback.activity as SimulatorActivity
                            activity.progressDialog.dismiss()
                            activity.updateDownloadState()
                            // loadSimulations is launched on the main dispatcher, so it runs on
                            // the UI thread after this callback returns.
                            CoroutineScope(Dispatchers.Main).launch { activity.loadSimulations() }
                            session.inProgress = false
                            // The toast shows only when at least one download failed and reports
                            // how many.
                            if (session.failedCount > 0) {
                                Toast.makeText(
                                    session.contextRef.get() as Context?,
                                    "Failed to Download " + session.failedCount + " files, lease retry...",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // Shows progress so far, for example "Downloading.. 3 of 5" after the
                            // third of five files.
                            val e = session.completedCount
                            val size = session.files.size
                            val activity = callback.activity as SimulatorActivity
                            // updateDownloadState is called only when the dialog is not already
                            // showing.
                            if (!activity.progressDialog.isShowing) {
                                activity.updateDownloadState()
                            }
                            activity.progressDialog.setMessage("Downloading.. $e of $size")
                        }
                    }
                    // The cursor is closed whether or not a row was found.
                    cursor.close()
                }
            }
            else -> {
                // Any other kind treats target as a MeasurementService; the logger or worker is
                // checked for initialization before each use.
                val service = target as MeasurementService
                // A null intent, a null action and an unknown action each log a warning and do
                // nothing else.
                if (intent == null) {
                    val logger = service.logger
                    MeasurementService.checkInitialized(logger)
                    logger.warning.log("App receiver called with null intent")
                } else {
                    val action = intent.action
                    if (action == null) {
                        val logger = service.logger
                        MeasurementService.checkInitialized(logger)
                        logger.warning.log("App receiver called with null action")
                    } else if (action != "com.google.android.gms.measurement.TRIGGERS_AVAILABLE") {
                        val logger = service.logger
                        MeasurementService.checkInitialized(logger)
                        logger.warning.log("App receiver called with unknown action")
                    } else {
                        // Flags are loaded before the trigger-notification flag is read; when that
                        // flag is off, the broadcast is dropped silently.
                        FlagLoader.ensureLoaded()
                        if (service.config.isFlagEnabled(null, MeasurementFlags.triggerNotifications)) {
                            val logger = service.logger
                            MeasurementService.checkInitialized(logger)
                            logger.verbose.log("App receiver notified triggers are available")
                            val worker = service.worker
                            MeasurementService.checkInitialized(worker)
                            // A MeasurementTask built with 15 and bound to this service is posted
                            // to the service's worker, so the work runs off the receiver callback.
                            val task = MeasurementTask(15)
                            task.service = service
                            worker.post(task)
                        }
                    }
                }
            }
        }
    }
}
