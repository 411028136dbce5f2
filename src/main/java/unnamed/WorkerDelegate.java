package unnamed;

/**
 * A paired-devices repository that also takes the BLE scan callbacks: DeviceList, the simulated vehicles' list
 * that TripRecorderService hands BleTagManager when the simulation is locked.
 */
public interface WorkerDelegate extends BleDeviceRepo {
    void onScanResult(String tag, String mac, String rssi, BleDevice device, LazyInitializer data);

    void onScanStopped();

    BleDevice findDevice(String macAddress);

    void onDeviceLost(String tag, BleDevice device, LazyInitializer data);

    void onReset();
}
