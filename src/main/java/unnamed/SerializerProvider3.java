/*
 * Returns the shared ModelSerializer.INSTANCE rather than creating a new serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider3 {
    public final KSerializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
