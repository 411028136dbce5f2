package unnamed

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
