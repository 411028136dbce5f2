package unnamed;

/**
 * The BLE-tag calls of the enrollment API that the paired-devices repository (Dispatcher over a DeviceStore) makes:
 * associate a tag with a vehicle, fetch the enrollment's tags, remove a tag's association.
 */
public interface BleTagService {
    void associateBleTag(String vehicleId, String driverGuid, String enrollmentId, BleDevice bleDevice, AssignListener vb);

    void fetchBleTags();

    void removeBleTag(String enrollmentId, BleDevice bleDevice, DeleteListener vb);
}
