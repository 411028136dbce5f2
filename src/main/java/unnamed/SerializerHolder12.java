package unnamed;

public final class SerializerHolder12 {
    /**
     * Always returns the shared LifecycleEventSerializer.
     */
    public final Serializer serializer() {
        return LifecycleEventSerializer.INSTANCE;
    }
}
