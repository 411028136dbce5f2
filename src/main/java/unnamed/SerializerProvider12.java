/*
 * Each call returns the shared SerializerCompanion.instance serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider12 {

    public final KSerializer serializer() {
        return SerializerCompanion.instance;
    }
}
