package unnamed;

/**
 * Always hands out the shared ModelSerializer instance, never a new one.
 */
public final class SerializerProvider2 {
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
