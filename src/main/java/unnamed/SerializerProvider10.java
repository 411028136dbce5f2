package unnamed;

public final class SerializerProvider10 {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final Serializer serializer() {
        return GeneratedSerializer10.INSTANCE;
    }

}
