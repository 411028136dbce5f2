package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Scans for Bluetooth devices during the trip, every btScan.freqSec seconds for btScan.durSec seconds, while the
 * bt_scan setting is enabled. The callback turns each scan's devices into a "bt_scan" device event.
 */
class CallbackMonitor(
    val context: Context,
    val config: TripConfig2,
    val listener: ComponentRuntime,
    val callback: BtScanCallback
) : RouteEventSource {

    val handler: Handler = Handler(Looper.getMainLooper())
    val scanTask: Runnable = Runnable { scan() }

    override fun initialize() {
    }

    override fun begin() {
        if (!config.dataCollection.trip.btScan.enabled) {
            return
        }
        scan()
    }

    override fun onSessionChanged() {
    }

    override fun end() {
        handler.removeCallbacks(scanTask)
        BluetoothScanner.stopScan(context)
    }

    fun scan() {
        synchronized(BluetoothScanner.consumers) {
            if (!BluetoothScanner.consumers.contains(callback)) BluetoothScanner.consumers.add(callback)
        }
        BluetoothScanner.startScan(context, config.dataCollection.trip.btScan.durSec * 1000L)
        handler.postDelayed(scanTask, config.dataCollection.trip.btScan.freqSec * 1000L)
    }
}
