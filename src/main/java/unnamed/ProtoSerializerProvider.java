package unnamed;

public final class ProtoSerializerProvider {
    /**
     * Always returns the same shared serializer instance.
     */
    public final Serializer serializer() {
        return ProtoTargetSerializer.INSTANCE;
    }
}
