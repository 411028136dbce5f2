/*
 * Scheduler backed by a one-thread scheduled pool. Each task is wrapped in a
 * ScheduledRunnableTask, optionally registered with a TaskListener, submitted at once, and given
 * its Future. After dispose has shut the pool down, schedule returns CompletionHelper.INSTANCE
 * instead of submitting anything.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ScheduledTaskExecutor
        extends AbstractScheduler {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ScheduledTaskExecutor(ThreadFactory factory) {
        boolean useTrackedExecutor = ExecutorConfig.trackingEnabled;
        ScheduledExecutorService impl =
                Executors.newScheduledThreadPool(1, factory);
        // Register tracked executors when enabled
        if (ExecutorConfig.trackingEnabled && (impl instanceof ScheduledThreadPoolExecutor sched)) {
            ExecutorConfig.trackedExecutors.put(sched, impl);
        }
        this.executor = impl;
    }

    @Override
    public final Disposable schedule(Runnable run, TimeUnit timeUnit) {
        // disposed is volatile, so a dispose from another thread is seen here. A task racing with
        // dispose can still reach the pool, where the rejection is handled below.
        if(disposed){
            return CompletionHelper.INSTANCE;
        }
        return scheduleTask(run, timeUnit, null);
    }

    public final ScheduledRunnableTask scheduleTask(Runnable run,
                                                    TimeUnit timeUnit,
                                                    TaskListener taskListener) {
        ObjectHelper.requireNonNull(run, "run is null");
        ScheduledRunnableTask scheduledRunnableTask =
                new ScheduledRunnableTask(run, taskListener);
        // If the listener refuses the task, the task is returned without being submitted.
        if (taskListener != null && !taskListener.add(scheduledRunnableTask)) {
            return scheduledRunnableTask;
        }

        ExecutorService service = executor;
        try {
            Future<?> task = service.submit((Callable) scheduledRunnableTask);
            scheduledRunnableTask.setFuture(task);
        } catch (RejectedExecutionException e) {
            if (taskListener != null) {
                taskListener.delete(scheduledRunnableTask);
            }
            CommonUtils2.onErrorUndeliverable(e);
        }

        return scheduledRunnableTask;
    }

    @Override
    public final void execute(Runnable r) {
        // Passes a null time unit; scheduleTask submits the task at once without reading the unit.
        schedule(r, null);
    }

    @Override
    public final void dispose() {
        if(disposed){
            return ;
        }
        disposed = true;
        // shutdownNow interrupts running tasks and drops queued ones, so pending work is
        // discarded.
        executor.shutdownNow();
    }
}
