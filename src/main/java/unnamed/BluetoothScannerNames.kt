package unnamed

import android.bluetooth.le.ScanFilter
import android.content.Context

// BluetoothScanner names the receiver registration, its consumers and its delayed stop by names of
// its own; these join them to androidx and to the app's scan callback.

/** androidx's receiver registration with export flags. */
typealias SystemUtil = androidx.core.content.ContextCompat

/** Told the devices a Bluetooth scan found. */
typealias DeviceFoundCallback = BtScanCallback

/** A runnable posted by kind: 3 stops the Bluetooth scan (target BluetoothScanner, arg the Context). */
class DispatchingRunnable(@JvmField val target: Any, @JvmField val kind: Int, @JvmField val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as BluetoothScanner).stopScan(arg as Context)
        }
    }
}

/** The BLE scan of ComponentRuntime's scanning role, as BluetoothScanner starts it (its ScanPriority is the same four modes). */
fun ComponentRuntime.startScan(context: Context, durationMillis: Long, scanMode: ScanPriority, list: ArrayList<ScanFilter>?, consumer: ListCallback?) =
    startBleScan(context, durationMillis, ScanModeOption.valueOf(scanMode.name), list, consumer)

fun ComponentRuntime.stopScan() = stopBleScan()
