/*
 * Companion-style accessor whose serializer() returns the BatteryOptimisationSerializer singleton
 * on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion {
    public final KSerializer serializer() {
        return BatteryOptimisationSerializer.INSTANCE;
    }
}
