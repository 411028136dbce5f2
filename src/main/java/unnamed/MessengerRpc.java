package unnamed;

/**
 * The messaging RPC's request counter, which GeoTripManager's continuation reads (a copy of a cloud-messaging
 * internal; the served libraries have no counterpart). It counts the requests sent; it starts at 0.
 */
public final class MessengerRpc {
    public static int requestCounter;

    private MessengerRpc() {
    }
}
