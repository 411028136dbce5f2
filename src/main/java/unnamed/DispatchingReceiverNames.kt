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
