/*
 * Hands out the shared SerializerRegistry instance as its KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder8 {
    public final KSerializer serializer() {
        return SerializerRegistry.instance;
    }
}
