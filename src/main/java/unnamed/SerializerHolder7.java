package unnamed;

public final class SerializerHolder7 {
    /**
     * Returns the static Me0.a field on every call; nothing is built here.
     */
    public final YZ serializer() {
        return Me0.a;
    }
}
