package unnamed;

/**
 * Callback base whose every hook does nothing until a subclass overrides it: capture results and
 * failures of a camera session (onResult / onFailure), dispatched events (onEvent) and a posted
 * task (runTask).
 */
public abstract class WorkerTaskRunner {
    public void onEvent(DispatchedEvent event) {
    }

    public void onResult(Object result) {
    }

    public void onFailure(Object failure) {
    }

    public void runTask() {
    }
}
