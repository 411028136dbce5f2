/*
 * Hands out the shared ModelSerializer6 singleton as the KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder6 {

    public final KSerializer serializer() {
        return ModelSerializer6.INSTANCE;
    }
}
