package unnamed;

/**
 * A request that could not be made, with its code (3: what it needs is missing, e.g. the trip it names).
 */
public final class ServiceException extends RuntimeException {
    public final int code;

    public ServiceException(String message, int code) {
        super(message);
        this.code = code;
    }
}
