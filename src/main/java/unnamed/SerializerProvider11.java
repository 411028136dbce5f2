/*
 * serializer() always hands out the shared EntitySerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider11 {

    public final KSerializer serializer() {
        return EntitySerializer.INSTANCE;
    }
}
