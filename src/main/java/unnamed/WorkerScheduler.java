/*
 * Scheduler that hands tasks to an ExecutorScheduler and tracks them in one of two TaskListener
 * groups. Both groups sit inside a composite, so dispose() cancels every tracked task in one step.
 * schedule tracks its tasks in immediateTasks, while scheduleDirect uses timedTasks with a
 * millisecond unit. After disposal neither method submits anything.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class WorkerScheduler extends AbstractScheduler
{
    public volatile boolean disposed;
    public final ExecutorScheduler scheduler;
    public final TaskListener timedTasks;
    public final TaskListener immediateTasks;
    public final TaskListener composite;

    public WorkerScheduler(final ExecutorScheduler scheduler) {
        this.scheduler = scheduler;
        this.timedTasks = new TaskListener(1);
        this.immediateTasks = new TaskListener(0);
        (this.composite = new TaskListener(1)).add(this.timedTasks);
        this.composite.add(this.immediateTasks);
    }

    @Override
    public final Disposable schedule(final Runnable task, final TimeUnit unit) {
        Disposable disposed = null;
        // After dispose, the shared DisposedSingleton is returned and the task never runs.
        if (this.disposed) {
            disposed = (Disposable)DisposedSingleton.INSTANCE;
        }
        else {
            disposed = this.scheduler.scheduleActual(task, unit, this.immediateTasks);
        }
        return disposed;
    }

    @Override
    public final void scheduleDirect(final Runnable runnable) {
        if (this.disposed) {
            final DisposedSingleton instance = DisposedSingleton.INSTANCE;
        }
        else {
            // Nothing is returned here, so the caller cannot cancel this one task on its own; only
            // dispose() reaches it.
            this.scheduler.scheduleActual(runnable, TimeUnit.MILLISECONDS, this.timedTasks);
        }
    }

    @Override
    public final void dispose() {
        // Later schedule calls read the volatile flag and submit nothing. A second dispose call
        // does nothing.
        if (!this.disposed) {
            this.disposed = true;
            this.composite.dispose();
        }
    }

}
