package unnamed;

/**
 * Told when loading a bitmap fails.
 */
public interface FailureHandler {
    void handleFailure();
}
