/*
 * Runs a time-limited Bluetooth device scan that combines classic discovery, received through a
 * broadcast receiver, with a low-energy scan through the ComponentRuntime listener. startScan
 * marks the scan active, starts whatever the device supports, and posts a delayed task tagged
 * bt_scanning on the main-thread handler after the given duration. stopScan cancels both scans,
 * unregisters the receiver, passes the collected devices to every waiting consumer, then clears
 * consumers, results and the active flag. It holds the consumers lock throughout, so delivery and
 * clearing happen as one step.
 */
package unnamed

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.concurrent.atomic.AtomicBoolean

object BluetoothScanner {

    var listener: ComponentRuntime? = null
    @JvmField
    val foundDevices: MutableSet<Any?> = Collections.synchronizedSet(HashSet())
    val discoveryReceiver: DispatchingReceiver = DispatchingReceiver(6, this)
    val discovering: AtomicBoolean = AtomicBoolean(false)
    var bluetoothAdapter: BluetoothAdapter? = null
    val handler: Handler = Handler(Looper.getMainLooper())
    val consumers: MutableList<DeviceFoundCallback?> = Collections.synchronizedList(ArrayList<DeviceFoundCallback?>())

    /** @noinspection MissingPermission
     */
    fun stopScan(context: Context) {
        synchronized(consumers) {
            // Does nothing unless a scan is active, so a second call finds the flag false and
            // returns.
            if (discovering.get()) {
                // Failures while cancelling are swallowed so that unregistering and delivering
                // results still run.
                try {
                    handler.removeCallbacksAndMessages(null)
                    if (bluetoothAdapter != null) {
                        bluetoothAdapter!!.cancelDiscovery()
                    }
                    if (listener != null) {
                        listener!!.stopScan()
                    }
                } catch (e: Exception) {
                }

                try {
                    context.applicationContext.unregisterReceiver(discoveryReceiver)
                } catch (e: Exception) {
                }

                // Consumers are notified before foundDevices is cleared, so they receive what the
                // set holds for this scan.
                for (consumer in consumers) {
                    if (consumer != null) {
                        consumer.onDevicesFound(CollectionUtils.toList(foundDevices))
                    }
                }
                consumers.clear()
                foundDevices.clear()
                discovering.set(false)
            }
        }
    }

    /** @noinspection MissingPermission
     */
    fun startScan(context: Context, duration: Long) {
        // An active scan is not restarted; the call returns and the running scan keeps its
        // original timeout.
        if (discovering.get()) {
            return
        }
        discovering.set(true)
        foundDevices.clear()

        // The adapter and LE listener are created only once. If the device has no adapter,
        // stopScan resets the flag that was just set.
        if (bluetoothAdapter == null) {
            val bluetoothManager = context.getSystemService("bluetooth") as BluetoothManager
            bluetoothAdapter = bluetoothManager.getAdapter()
            listener = ComponentRuntime(
                context,
                2
            )
            if (bluetoothAdapter == null) {
                stopScan(context)
                return
            }
        }

        // Classic discovery runs only when Bluetooth is on, and any discovery already in progress
        // is cancelled first.
        if (bluetoothAdapter!!.isEnabled) {
            bluetoothAdapter!!.cancelDiscovery()
            val filter = IntentFilter()
            filter.addAction("android.bluetooth.device.action.FOUND")
            SystemUtil.registerReceiver(
                context.applicationContext,
                discoveryReceiver,
                filter,
                2
            )
            bluetoothAdapter!!.startDiscovery()
        }

        // The LE scan runs with 5000 and low-power priority on devices with the LE feature,
        // whether or not classic discovery started.
        if (context.packageManager.hasSystemFeature("android.hardware.bluetooth_le")) {
            if (listener != null) {
                listener!!.startScan(
                    context,
                    5000,
                    ScanPriority.LOW_POWER,
                    null,
                    DeviceScanCollector(this)
                )
            }
        }

        ClientUtils.postDelayed(handler, DispatchingRunnable(this, 3, context), "bt_scanning", duration)
    }
}
