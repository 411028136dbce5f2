package unnamed;

public final class SerializerProvider9 {

    /**
     * Always returns the shared UiFeaturesSerializer singleton, never a new instance.
     */
    public final Serializer serializer() {
        return UiFeaturesSerializer.INSTANCE;
    }

}
