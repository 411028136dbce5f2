package unnamed;

import android.content.Context;

/**
 * Builds the BLE tag manager over the stored tag devices, and one BleTagConnection per tag it
 * connects to.
 */
public final class DeviceFactory implements PromptFactory {

    public BleTagManager createBleTagManager(Context context) {
        return new BleTagManager(context, AppServices.bleDeviceRepo, this);
    }

    @Override
    public DeviceController create(Context context, String id, String name, String address, GeoTripManager notifier, BleTagManager tagManager) {
        return new BleTagConnection(context, id, name, address, notifier, tagManager);
    }
}
