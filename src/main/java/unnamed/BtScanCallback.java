package unnamed;

import android.bluetooth.BluetoothDevice;

import java.util.ArrayList;

/**
 * Told the Bluetooth devices one scan of ConnectedDevicesScanner found (an empty list when the scan could not run).
 * Each consumer gets its own list.
 */
public interface BtScanCallback {
    void onDevicesFound(ArrayList<BluetoothDevice> devices);

    /** The scanner's name for the same call. */
    default void onScanResult(ArrayList<BluetoothDevice> devices) {
        onDevicesFound(devices);
    }
}
