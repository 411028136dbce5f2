package unnamed;

import android.content.Context;

import androidx.work.Data;

/**
 * A worker's task. BaseWorker starts it with the work's input data and cancels it when the work is
 * stopped; the task reports its outcome through the callback's postStatus.
 */
public interface WorkerTask {
    void start(Context context, Data input, PermissionHelper callback);

    default void cancel() {
    }
}
