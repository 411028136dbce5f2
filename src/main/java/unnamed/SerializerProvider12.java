package unnamed;

/**
 * Every call returns the same SerializerCompanion.instance; nothing is built.
 */
public final class SerializerProvider12 {

    public final Serializer serializer() {
        return SerializerCompanion.instance;
    }
}
