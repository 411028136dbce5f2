package unnamed;

import kotlinx.serialization.KSerializer;

public final class BleDeviceCompanion {
    /**
     * Always returns the shared BleDeviceSerializer instance.
     */
    public final KSerializer serializer() {
        return BleDeviceSerializer.INSTANCE;
    }
}
