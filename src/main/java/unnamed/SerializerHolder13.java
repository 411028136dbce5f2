package unnamed;

public final class SerializerHolder13 {

    /**
     * Always returns the shared ConfigSerializer.INSTANCE and never builds a new one.
     */
    public final Serializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
