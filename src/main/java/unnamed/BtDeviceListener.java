package unnamed;

import java.util.ArrayList;

/**
 * Handed the Bluetooth devices (BTDeviceData) a scan found, known devices not seen in it included. The scan
 * handlers call it as updateDevices or onDevicesFound; both reach onDevicesDetected.
 */
public interface BtDeviceListener {
    void onDevicesDetected(ArrayList devices);

    default void updateDevices(ArrayList devices) {
        onDevicesDetected(devices);
    }

    default void onDevicesFound(ArrayList devices) {
        onDevicesDetected(devices);
    }
}
