package unnamed;

public final class SerializerCompanion {
    /**
     * Every call returns the same shared ModelSerializer.INSTANCE and never creates a new one.
     */
    public final Serializer serializer() {
        return ModelSerializer.INSTANCE;
    }
}
