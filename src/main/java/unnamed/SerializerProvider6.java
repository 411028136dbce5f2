/*
 * Returns the shared ProvidedModelSerializer instance on every serializer() call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider6 {
    public final KSerializer serializer() {
        return ProvidedModelSerializer.INSTANCE;
    }
}
