package unnamed

// DispatchingReceiver names the targets of some kinds by names of their own; these join them to the classes that
// create those receivers.

/** Kind 9's target: DriveEventMonitor's phone monitor (ServiceHolder2 kind 2), which holds the call receiver. */
typealias CallStateMonitor = ServiceHolder2

/** The distracted-driving events log the phone monitor appends call events to. */
typealias DrivingEventLog = FilterConfig

/** The phone monitor's events log (its cache). */
val ServiceHolder2.eventLog: Any?
    get() = cache

/** The last call state the phone monitor logged (its owner, "" at first). */
var ServiceHolder2.lastState: Any?
    get() = owner
    set(value) {
        owner = value
    }

fun FilterConfig.add(event: Any) {
    addEvent(event)
}

/** Kind 6 (BluetoothScanner's discovery receiver): when classic discovery finishes, the scan ends as stopScan ends
 *  it, handing the found devices to its consumers once. */
fun BluetoothScanner.onDiscoveryFinished(context: android.content.Context) {
    stopScan(context)
}

/** Kind 3's target: ReportBuilder kind 3, the Bluetooth distraction monitor that holds the connection receiver. */
typealias BluetoothMonitor = ReportBuilder

/** The Bluetooth monitor's events log: the FilterConfig it was made with (its holder). */
val ReportBuilder.eventLog: Any?
    get() = holder

/** Kind 1's target: the CompatBase that registers this receiver for its own filter (CompatBase.register). */
typealias ReceiverCallback = CompatBase

/** A broadcast for the CompatBase's filter: it reacts as on any change, through stop() (PowerAndTwilightReceiver
 *  re-applies its flags there). */
fun CompatBase.onReceived() {
    stop()
}

/**
 * The Bluetooth devices connected now: the list BtStateReceiver adds a device to on connect and removes it from on
 * disconnect (AppServices' lazy list), before it broadcasts b_t_s_c_n to kind 8.
 */
object BluetoothRegistry {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun connectedDevices(): MutableList<com.privilia.core.data.device.bt.BTDeviceData> =
        AppServices.getLazyList() as MutableList<com.privilia.core.data.device.bt.BTDeviceData>

    /** The core config loader; its current() is the cached config (the app's SystemEventsReceiver reads the same). */
    val settings: CoreRepository
        get() = AppServices.getConfigController()
}

fun CoreRepository.current(): TripConfig2 = config

// Kind 24 is the SDK's system-events receiver: per event it calls what the app's own SystemEventsReceiver calls for the
// same action (AppUtils3 for wifi, location settings and airplane mode; on power connected/disconnected the
// permission-mask refresh and SystemUtils.updateBatteryState with the current config), under names of its own.

object ReceiverHelpers {
    fun onWifiStateChanged(context: android.content.Context, intent: android.content.Intent) =
        AppUtils3.onWifiStateChanged(context, intent)

    fun onLocationSettingsChanged(context: android.content.Context) = AppUtils3.syncLocationState(context)

    fun onAirplaneModeChanged(context: android.content.Context) = AppUtils3.onAirplaneModeChanged(context)
}

fun DeviceUtils.onPowerStateChanged(context: android.content.Context) = FileUtil.refreshPermissionMask(context)

/**
 * Kind 5 hands ACL changes on only while Bluetooth monitoring is on: the Bluetooth trigger config's useEnabled, the
 * flag BtStateReceiver's car detection reads.
 */
@Suppress("UNUSED_PARAMETER")
fun DeviceUtils.isBluetoothMonitoringEnabled(context: android.content.Context): Boolean =
    AppServices.configController.config.detection.connectivityTriggersConfig.btTriggerConfig.useEnabled

object BackgroundThreadManager {
    fun scheduleRefresh(context: android.content.Context, config: TripConfig2) = SystemUtils.updateBatteryState(context, config)
}

/** The time the device was connected (BTDeviceData's getTime). */
fun com.privilia.core.data.device.bt.BTDeviceData.timestamp(): Long = time

/**
 * Kind 24's adapter-off report is the Bluetooth connection event BtStateReceiver sends per device
 * (WorkPolicyHelper.sendBluetoothConnectionEvent: state, name, class, mac), here for "all" devices.
 */
typealias BluetoothAction = ConnectionState

object BluetoothEventReporter {
    fun report(state: ConnectionState, deviceName: String?, deviceType: Int, mac: String?) =
        WorkPolicyHelper.sendBluetoothConnectionEvent(state, deviceName, deviceType, mac)
}

/** Kind 8's target is the trip's Bluetooth data collector (PermissionStateHolder kind 1), whose notifyChange records a device event. */
typealias DeviceChangeNotifier = PermissionStateHolder
