package unnamed;

import android.app.Application;

/**
 * A step posted to the main thread. Kind 2 (TaskRunnable2 kind 0): once the recreate has been asked for, stops
 * watching the activity's lifecycle.
 */
public final class RecreateTask implements Runnable {
    public final Application application;
    public final int kind;
    public final RecreateCallback callback;

    public RecreateTask(Application application, int kind, RecreateCallback callback) {
        this.application = application;
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public void run() {
        application.unregisterActivityLifecycleCallbacks(callback);
    }
}
