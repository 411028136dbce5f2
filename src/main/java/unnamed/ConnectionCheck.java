package unnamed;

/**
 * One car-connection upload in flight (SharedHolder2.uploadCarConnections, as CarConnectionUpdateCallback): CacheHolder
 * kind 9 sets anySuccess once a reply is 200, counts remaining down, and tells the callback (a ConnectionListener)
 * when the last reply came. owner is the SharedHolder2 that sent it; timeout stays null unless a caller sets one.
 */
public final class ConnectionCheck {
    public final Object anySuccess;
    public final Object remaining;
    public final Object callback;
    public final Object owner;
    public Object timeout;

    public ConnectionCheck(Object anySuccess, Object remaining, Object callback, Object owner) {
        this.anySuccess = anySuccess;
        this.remaining = remaining;
        this.callback = callback;
        this.owner = owner;
    }
}
