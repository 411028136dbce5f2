package unnamed;

/**
 * The listener of an SDK driver activation (SessionController.loadData hands it in; ConnectionNotifier.onAuthResult
 * tells it why the activation failed; ProcessDriverAction hands it null once the activated driver is the session).
 */
public interface ActivationListener {
    void onResult(ConnectionFailure failure);
}
