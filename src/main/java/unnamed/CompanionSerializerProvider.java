/*
 * Returns the shared CompanionTargetSerializer instance, the same object on each call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class CompanionSerializerProvider {
    public final KSerializer serializer() {
        return CompanionTargetSerializer.INSTANCE;
    }
}
