package unnamed;

public final class CompanionSerializerProvider {
    /**
     * Always returns the same shared serializer instance.
     */
    public final Serializer serializer() {
        return CompanionTargetSerializer.INSTANCE;
    }
}
