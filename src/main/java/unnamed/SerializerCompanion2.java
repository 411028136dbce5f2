package unnamed;

public final class SerializerCompanion2 {
    /**
     * Every call returns the same shared DefaultSerializer instance.
     */
    public final Serializer serializer() {
        return DefaultSerializer.INSTANCE;
    }

}
