package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of VehicleVisibility: hands out its generated serializer.
 */
public final class VehicleVisibilityCompanion {
    public final KSerializer serializer() {
        return VehicleTabSerializer.INSTANCE;
    }
}
