package unnamed;

public final class SerializerProvider5 {
    /**
     * Always returns the same shared LeaderBoardSerializer instance.
     */
    public final Serializer serializer() {
        return LeaderBoardSerializer.INSTANCE;
    }
}
