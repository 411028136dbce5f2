/*
 * Gathers scan callbacks and hands every one of them the same list of found Bluetooth devices in
 * one pass. addConsumer registers a callback and, if no scan is flagged as running, clears the old
 * device list and posts a delayed task. addDevice drops an id from the pending set and delivers
 * the results once that set becomes empty. notifyConsumers cancels anything still posted on both
 * main-looper handlers, delivers copies of the device list, then empties the consumer list and
 * clears the scanning flag. Locks are always taken on the scanner first and then on consumers.
 */
package unnamed

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class ConnectedDevicesScanner {
    companion object {
        @JvmField
        val INSTANCE = ConnectedDevicesScanner()

        @JvmStatic
        fun addDevice(scanner: ConnectedDevicesScanner, id: Int) {
            synchronized(scanner) {
                // Removing the last pending id triggers delivery; an already empty set is skipped,
                // so results are not sent twice.
                if (scanner.scanning.get() && !scanner.deviceAddresses.isEmpty()) {
                    scanner.deviceAddresses.remove(id)
                    if (scanner.deviceAddresses.isEmpty()) {
                        scanner.notifyConsumers()
                    }
                }
            }
        }
    }

    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())

    @JvmField
    val delayHandler = Handler(Looper.getMainLooper())

    @JvmField
    val scanning = AtomicBoolean()

    @JvmField
    val deviceAddresses = HashSet<Int>()

    /**
     * bluetooth devices found during scan
     */
    @JvmField
    val devices = ArrayList<BluetoothDevice>()

    @JvmField
    val handledConsumers = HashSet<Any?>()

    /**
     * interested objects of current scan
     */
    @JvmField
    val consumers: MutableList<BtScanCallback?> = Collections.synchronizedList(ArrayList<BtScanCallback?>())

    fun addConsumer(
        timeout: Long,
        context: Context?,
        callback: BtScanCallback?
    ) {
        var containsCallback = false
        synchronized(consumers) {
            for (scanCallback in consumers) {
                // The match is by identity; a null callback never matches, so each null request
                // adds another null entry, which notifyConsumers skips.
                if (scanCallback != null && scanCallback === callback) {
                    containsCallback = true
                }
            }
            if (!containsCallback) {
                consumers.add(callback)
            }
            if (!scanning.get()) {
                devices.clear()
                delayHandler.postDelayed(DispatchTask5(this, 5, context), timeout)
            }
        }
    }

    @Synchronized
    fun requestDevices(context: Context, callback: BtScanCallback?) {
        // On API 31 and above without BLUETOOTH_CONNECT granted (0 means granted), the callback
        // gets an empty list at once.
        if (Build.VERSION.SDK_INT < 31 ||
            PermissionUtils.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0
        ) {
            addConsumer(0L, context, callback)
        } else {
            callback!!.onScanResult(ArrayList())
        }
    }

    fun notifyConsumers() {
        synchronized(consumers) {
            mainHandler.removeCallbacksAndMessages(null)
            delayHandler.removeCallbacksAndMessages(null)
            for (scanCallback in consumers) {
                if (scanCallback != null) {
                    // Each callback gets its own copy, so the consumers.clear() and
                    // devices.clear() calls that follow cannot change a list that was already
                    // handed out.
                    scanCallback.onScanResult(devices.clone() as ArrayList<BluetoothDevice>)
                }
            }
            consumers.clear()
            scanning.set(false)
        }
    }
}
