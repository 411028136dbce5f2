package unnamed;

/**
 * Told whether a BLE tag was assigned to a vehicle (DeviceStore kind 4, the ble_tag_association reply).
 */
public interface AssignListener {
    void onAssigned(boolean success);
}
