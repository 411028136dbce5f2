package unnamed;

/** Thrown when the Gservices content provider answers a query with no cursor. */
public final class GservicesQueryException extends Exception {
    public GservicesQueryException(String message) {
        super(message);
    }
}
