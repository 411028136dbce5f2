package unnamed;

public final class SerializerHolder6 {

    /**
     * Always returns the same shared ModelSerializer6.INSTANCE.
     */
    public final Serializer serializer() {
        return ModelSerializer6.INSTANCE;
    }
}
