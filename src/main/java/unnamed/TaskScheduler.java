package unnamed;

import io.reactivex.Scheduler;

/**
 * An Rx scheduler that hands its work to the scheduler it wraps (the IO pool, the main thread...),
 * so it can be given to the library's own operators as well as to the app's.
 */
public class TaskScheduler extends Scheduler {
    public final Scheduler delegate;

    public TaskScheduler(Scheduler delegate) {
        this.delegate = delegate;
    }

    @Override
    public Worker createWorker() {
        return delegate.createWorker();
    }

    /** Runs the task on this scheduler as soon as it can. */
    public void post(Runnable task) {
        delegate.scheduleDirect(task);
    }
}
