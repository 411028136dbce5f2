package unnamed;

public final class SerializerProvider3 {
    /**
     * Returns the shared ModelSerializer instance; no new serializer is built per call.
     */
    public final YZ serializer() {
        return ModelSerializer.INSTANCE;
    }
}
