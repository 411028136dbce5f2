package unnamed;

import com.privilia.core.data.device.bt.BTDeviceData;

/**
 * One Bluetooth device event of a trip: when it was taken (type), the device and its time.
 */
public final class BtEventItem {
    public final BtEventType type;
    public final BTDeviceData device;
    public final long timestamp;

    public BtEventItem(BtEventType type, BTDeviceData device, long timestamp) {
        this.type = type;
        this.device = device;
        this.timestamp = timestamp;
    }
}
