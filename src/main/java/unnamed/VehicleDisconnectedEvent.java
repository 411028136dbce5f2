package unnamed;

import android.bluetooth.BluetoothDevice;

/** A vehicle's Bluetooth device disconnected: identification re-runs with connected = false. */
public final class VehicleDisconnectedEvent extends VehicleEvent {
    public VehicleDisconnectedEvent(BluetoothDevice device, String address) {
        super(device, address);
    }
}
