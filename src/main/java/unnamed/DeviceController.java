package unnamed;

/**
 * One BLE tag's controller as the tag manager holds it per MAC address: it connects, disconnects
 * (force closes at once), and names its tag id and address.
 */
public interface DeviceController {
    void connect();

    void disconnect(boolean force);

    String deviceId();

    String deviceAddress();
}
