package unnamed;

public final class SerializerProvider11 {

    /**
     * Always returns the shared EntitySerializer.INSTANCE; nothing is created per call.
     */
    public final Serializer serializer() {
        return EntitySerializer.INSTANCE;
    }
}
