/*
 * Unless the work is expedited on an SDK below 31, run completes future with null at once.
 * Otherwise it posts a TaskRunnable to the task executor's source and adds a listener to a new
 * pending result, running both on that same executor.
 */
package unnamed;

import androidx.work.Logger;
import android.content.Context;
import android.os.Build;

public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");
    public final SettableResult future = new SettableResult();
    public final Context context;
    public final WorkDefinition workSpec;
    public final TaskWorker foregroundUpdater;
    public final ForegroundSetter notificationUpdater;
    public final ServiceHolder2 taskExecutor;

    public WorkForegroundRunnable(Context context, WorkDefinition workSpec, TaskWorker foregroundUpdater, ForegroundSetter notificationUpdater, ServiceHolder2 taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.foregroundUpdater = foregroundUpdater;
        this.notificationUpdater = notificationUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {

        // In this branch run does not set future; it returns right after scheduling.
        if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
            PendingResult pending = new SettableResult();
            ServiceHolder2 serviceHolder2 = taskExecutor;
            ((DispatchExecutor) serviceHolder2.source).execute(new TaskRunnable(this, 29, pending));
            pending.addListener(new ScheduledTaskTwo(11, this, pending, false), (DispatchExecutor) serviceHolder2.source);
            return;
        }
        this.future.set(null);
    }
}
