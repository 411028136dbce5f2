package unnamed;

public final class SerializableCompanion {

    /**
     * Always returns the same shared ClaimsCardSerializer instance.
     */
    public final Serializer serializer() {
        return ClaimsCardSerializer.INSTANCE;
    }

}
