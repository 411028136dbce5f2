package unnamed;

public final class SerializerAccessor {
    /**
     * Always returns the shared ModelSerializer instance.
     */
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
