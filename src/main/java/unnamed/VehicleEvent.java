package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * A Bluetooth device of a vehicle coming or going, as CacheHolder.onVehicleEvent hands it to the
 * vehicle identification manager: the device and its address.
 */
public abstract class VehicleEvent {
    public final BluetoothDevice device;
    public final String address;

    protected VehicleEvent(BluetoothDevice device, String address) {
        this.device = device;
        this.address = address;
    }
}
