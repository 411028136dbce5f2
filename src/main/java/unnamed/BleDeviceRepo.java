package unnamed;

import java.util.ArrayList;

/**
 * The BLE tags paired with the app (AppServices.bleDeviceRepo): the core's list of BleDevice, kept
 * in the storage under pref_cached_ble_dvc (Dispatcher over a DeviceStore), which BleTagManager
 * connects to and the trip recorder snapshots.
 */
public interface BleDeviceRepo {
    ArrayList getDevices();

    /** The first paired device with this MAC address, or null. */
    BleDevice findDeviceByMacAddress(String macAddress);

    /** Saves the list back to the storage after a device in it changed. */
    void refreshDevices();
}
