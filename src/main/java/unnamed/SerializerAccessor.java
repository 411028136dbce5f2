package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerAccessor {
    /**
     * Always returns the shared SensorStreamsSerializer instance.
     */
    public final KSerializer serializer() {
        return SensorStreamsSerializer.INSTANCE;
    }
}
