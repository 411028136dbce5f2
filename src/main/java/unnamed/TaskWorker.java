package unnamed;

import androidx.work.ListenableWorker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A worker built for its owner. The capture pipeline (ExecutorTaskRunner) makes one for itself;
 * for a WorkManager worker (WorkForegroundRunnable's foreground updater) createResult is the
 * worker's foreground info future, which TaskRunnable's default kind hands on.
 */
public final class TaskWorker {
    public final Object owner;

    public TaskWorker(Object owner) {
        this.owner = owner;
    }

    public ListenableFuture createResult() {
        return ((ListenableWorker) owner).getForegroundInfoAsync();
    }
}
