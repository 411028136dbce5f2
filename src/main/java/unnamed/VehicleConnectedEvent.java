package unnamed;

import android.bluetooth.BluetoothDevice;

/** A vehicle's Bluetooth device connected: identification re-runs with connected = true. */
public final class VehicleConnectedEvent extends VehicleEvent {
    public VehicleConnectedEvent(BluetoothDevice device, String address) {
        super(device, address);
    }
}
