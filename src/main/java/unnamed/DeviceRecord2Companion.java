package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of DeviceRecord2 (the tag's driving event): hands out its generated serializer.
 */
public final class DeviceRecord2Companion {
    public final KSerializer serializer() {
        return ExternalDrivingEventSerializer.INSTANCE;
    }
}
