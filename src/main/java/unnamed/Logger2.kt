package unnamed

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.privilia.core.data.device.bt.BtDevice
import com.privilia.core.data.device.bt.BtEvent
import kotlin.reflect.KClass

/**
 * Bluetooth connection log: each event is appended to the stored list that
 * ObservableBase.loadBtColEvents reads back (key "pref_bt_col_events"). Also the two message
 * helpers of the serializer lookup and the job's toString, and the story screen's time label.
 */
object Logger2 {

    /**
     * Devices that can't be read (no Bluetooth permission) are left out of the event; the event
     * is stored all the same.
     */
    @JvmStatic
    fun logBluetoothEvent(
        context: Context,
        devices: List<BluetoothDevice>,
        sessionType: SessionType,
        state: ConnectionState,
        tripId: String?
    ) {
        val btDevices = ArrayList<BtDevice>()
        for (device in devices) {
            val btDevice = BtDevice.fromBluetoothDevice(context, device) ?: continue
            btDevices.add(btDevice)
        }
        val events = ObservableBase.loadBtColEvents()
        events.add(BtEvent(sessionType, state, System.currentTimeMillis(), btDevices, tripId))
        AppServices.storageManager.putString("pref_bt_col_events", AppServices.gson.toJson(events), false)
    }

    /**
     * A step of a detection flow (the speed check's start and end) in the same log: the event names the flow and the
     * step and lists the Bluetooth devices connected at that moment (the app's list of connected devices).
     */
    @JvmStatic
    fun log(
        context: Context,
        config: TripConfig2,
        sessionType: SessionType,
        state: ConnectionState,
        tripId: String?
    ) {
        val btDevices = ArrayList<BtDevice>()
        synchronized(AppServices.getLazyList()) {
            for (device in AppServices.getLazyList() as List<com.privilia.core.data.device.bt.BTDeviceData>) {
                btDevices.add(BtDevice(device.deviceClass, device.deviceType, device.name, device.address))
            }
        }
        val events = ObservableBase.loadBtColEvents()
        events.add(BtEvent(sessionType, state, System.currentTimeMillis(), btDevices, tripId))
        AppServices.storageManager.putString("pref_bt_col_events", AppServices.gson.toJson(events), false)
    }

    @JvmStatic
    fun errorMessage(kClass: KClass<*>): String =
        "Serializer for class '" + kClass.simpleName + "' is not found.\n" +
            "Please ensure that class is marked as '@Serializable' and that the serialization compiler plugin is applied.\n"

    @JvmStatic
    fun hexAddress(obj: Any): String = Integer.toHexString(System.identityHashCode(obj))

    @JvmStatic
    fun getHexAddress(obj: Any): String = hexAddress(obj)

    /**
     * A count of seconds as minutes and seconds, "mm:ss" (the story recording screen's time labels).
     */
    @JvmStatic
    fun formatTime(seconds: Int): String = String.format(java.util.Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
}
