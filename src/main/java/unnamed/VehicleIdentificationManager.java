package unnamed;

import android.bluetooth.BluetoothDevice;

import com.privilia.core.data.device.bt.BTDeviceData;

import java.util.ArrayList;
import java.util.List;

/**
 * Vehicle identification's record of the Bluetooth devices and Wi-Fi network connected during a
 * trip. TypedHolder.onDeviceEvents diffs the device events against connectedBtDevices and
 * currentWifi and appends the resulting connection events to eventSink; CacheHolder.onVehicleEvent
 * reports a vehicle's own Bluetooth connect or disconnect through identify.
 */
public class VehicleIdentificationManager {
    /** The Bluetooth devices known to be connected now. */
    public final ArrayList<BTDeviceData> connectedBtDevices = new ArrayList<>();
    /** The Wi-Fi network connected now (id, name, detail), or null. */
    public MutableTriple currentWifi;
    /** The connection events of the trip. */
    public final ConnectionEventSink eventSink = new ConnectionEventSink();

    /** Adds one connection event, built from its parts, to out. */
    public void addConnectionEvent(List<ConnectionEvent> out, ConnectionEventState state, DeviceType kind, String id,
            String name, long timestamp) {
        out.add(new ConnectionEvent(state, kind, id, name, timestamp));
    }

    /**
     * A vehicle's Bluetooth device connected (connected = true) or disconnected: the known-device
     * list is updated by address and a Bluetooth connection event for it goes to the sink. A
     * connect of a device already known, or a disconnect of one not known, records nothing.
     */
    public void identify(BluetoothDevice device, boolean connected, String address) {
        long timestamp = System.currentTimeMillis();
        String name = null;
        BTDeviceData known = null;
        synchronized (connectedBtDevices) {
            for (BTDeviceData data : connectedBtDevices) {
                if (address != null && address.equals(data.getAddress())) {
                    known = data;
                    break;
                }
            }
            if (connected) {
                if (known != null) {
                    return;
                }
                BTDeviceData data = device != null ? new BTDeviceData(device, timestamp) : null;
                if (data != null) {
                    connectedBtDevices.add(data);
                    name = data.getName();
                }
            } else {
                if (known == null) {
                    return;
                }
                connectedBtDevices.remove(known);
                name = known.getName();
            }
        }
        List<ConnectionEvent> pending = new ArrayList<>();
        addConnectionEvent(pending, connected ? ConnectionEventState.Connected : ConnectionEventState.Disconnected,
                DeviceType.Bt, address, name, timestamp);
        synchronized (eventSink.items) {
            eventSink.items.addAll(pending);
        }
        eventSink.publish();
    }
}
