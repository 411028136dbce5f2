package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * Companion of BatteryLevel: every call returns the same shared BatteryLevelSerializer instance.
 */
public final class Companion {
    public final KSerializer serializer() {
        return BatteryLevelSerializer.INSTANCE;
    }
}
