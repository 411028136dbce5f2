package unnamed;

/**
 * Told the outcome of the car-connection confirmation request (ConnectionNotifier closes the car-connection dialogs and,
 * unless it was confirmed while in progress, shows the result message).
 */
public interface ConnectionListener {
    void showConnectionResult(boolean connected);
}
