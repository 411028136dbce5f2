package unnamed;

/**
 * Always returns the shared ProvidedModelSerializer singleton rather than a new serializer.
 */
public final class SerializerProvider6 {
    public final YZ serializer() {
        return ProvidedModelSerializer.INSTANCE;
    }
}
