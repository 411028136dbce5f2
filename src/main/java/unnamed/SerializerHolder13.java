/*
 * serializer() always returns the shared ConfigSerializer.INSTANCE.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder13 {

    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
