package unnamed;

/**
 * The reply to a trip termination request: whether to terminate, and the timeout.
 */
public final class TerminationResult {
    public int terminate;
    public int timeout;
}
