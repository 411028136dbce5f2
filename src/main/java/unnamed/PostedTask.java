package unnamed;

/**
 * A step posted to the main thread. Kind 2 (TaskRunnable2 kind 0): marks the activity token as the one being
 * recreated, so the lifecycle check knows its activity.
 */
public final class PostedTask implements Runnable {
    public final RecreateCallback callback;
    public final int kind;
    public final Object token;

    public PostedTask(RecreateCallback callback, int kind, Object token) {
        this.callback = callback;
        this.kind = kind;
        this.token = token;
    }

    @Override
    public void run() {
        callback.currentlyRecreatingToken = token;
    }
}
