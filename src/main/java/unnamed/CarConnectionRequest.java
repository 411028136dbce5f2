package unnamed;

/**
 * A car-connection list request's reply target (TypedHolder type 11): the store the returned list
 * is saved in, the listener told when the reply came, and the payload it is told with.
 */
public final class CarConnectionRequest {
    public final Object storage;
    public final Object listener;
    public final Object payload;

    public CarConnectionRequest(Object storage, Object listener, Object payload) {
        this.storage = storage;
        this.listener = listener;
        this.payload = payload;
    }
}
