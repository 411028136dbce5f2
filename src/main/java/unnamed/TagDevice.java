package unnamed;

/** A BLE tag stored for a vehicle: its tag id, MAC address and the vehicle it is associated with. */
public class TagDevice {
    public final String tagId;
    public final String macAddress;
    public final String vehicleId;

    public TagDevice(String tagId, String macAddress, String vehicleId) {
        this.tagId = tagId;
        this.macAddress = macAddress;
        this.vehicleId = vehicleId;
    }
}
