package unnamed;

/**
 * Observer type that SessionObserver extends with its open, close and error calls.
 */
public interface BaseObserver {
}
