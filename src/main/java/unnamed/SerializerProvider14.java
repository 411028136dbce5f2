/*
 * Returns the single shared ClientLogSerializer instance on every call.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerProvider14 {

    public final KSerializer serializer() {
        return ClientLogSerializer.INSTANCE;
    }
}
