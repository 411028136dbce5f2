package unnamed;

public final class SerializerProvider14 {

    /**
     * Always returns the shared ClientLogSerializer instance rather than building one per call.
     */
    public final ValueSerializer serializer() {
        return ClientLogSerializer.INSTANCE;
    }
}
