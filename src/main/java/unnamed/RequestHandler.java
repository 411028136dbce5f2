package unnamed;

/**
 * TripListener2 under the name ThreadPoolConfig, LoaderConfig, KeyParserRegistry, MultiTaskHandler
 * and AppCoordinator give it; the kinds are TripListener2's.
 */
public final class RequestHandler extends TripListener2 {
    /** The shared instance the work configuration holds. */
    public static final RequestHandler TYPE_INTERNAL = new RequestHandler(0);

    public RequestHandler(int kind) {
        super(kind);
    }
}
