package unnamed

import android.bluetooth.BluetoothManager
import android.content.Context

/**
 * Dumps the devices the phone is connected to (its bonded Bluetooth devices) and the known device list to the event
 * log, for a later server sync. A missing Bluetooth permission leaves the bonded list out.
 */
object DeviceDump {
    @JvmStatic
    fun dump(context: Context, known: List<*>, state: DumpState, step: DumpStep, callback: Runnable?) {
        val lines = ArrayList<String>()
        try {
            val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
            adapter?.bondedDevices?.forEach { lines.add(it.name + " " + it.address) }
        } catch (e: SecurityException) {
            e.printStackTrace()
        }
        known.forEach { lines.add(it.toString()) }
        Analytics.getInstance().log(AnalyticsEvent2.develop, "device dump ($state, $step): " + lines.joinToString("; "))
        callback?.run()
    }
}
