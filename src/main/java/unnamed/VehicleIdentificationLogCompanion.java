package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of VehicleIdentificationLog: hands out its generated serializer.
 */
public final class VehicleIdentificationLogCompanion {
    public final KSerializer serializer() {
        return VehicleIdentificationLogSerializer.instance;
    }
}
