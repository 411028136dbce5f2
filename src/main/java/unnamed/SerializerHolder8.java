package unnamed;

public final class SerializerHolder8 {
    public final Serializer serializer() {
        return SerializerRegistry.instance;
    }
}
