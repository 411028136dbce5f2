package unnamed;

import java.util.concurrent.Executor;

/**
 * A take-picture request's delivery side (CameraX's TakePictureRequest shape): its final result or
 * failure goes to the callback (a ProxyHolder, TaskRunnable kinds 24 and 23) on the app's executor.
 */
public final class CaptureResultDispatcher {
    public final Executor executor;
    public final ProxyHolder callback;

    public CaptureResultDispatcher(Executor executor, ProxyHolder callback) {
        this.executor = executor;
        this.callback = callback;
    }
}
