package unnamed;

/**
 * Callback that ObservableBase.launchInScope hands a result to on the main dispatcher.
 */
public interface SuspendBlock {
    void onResult(Object result);
}
