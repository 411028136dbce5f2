/*
 * Hands out the shared LifecycleEventSerializer instance as a KSerializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder12 {
    public final KSerializer serializer() {
        return LifecycleEventSerializer.INSTANCE;
    }
}
