/*
 * Supplies the shared DefaultSerializer instance as the serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerCompanion2 {
    public final KSerializer serializer() {
        return DefaultSerializer.INSTANCE;
    }

}
