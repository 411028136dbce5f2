/*
 * Runs a runnable through a worker that createWorker makes for each call; scheduleDirect passes
 * nanoseconds as the unit, and the returned DisposeTask wraps the runnable together with that
 * worker.
 */
package unnamed;

import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.TimeUnit;

public abstract class Scheduler {

    static {
        Boolean.getBoolean("rx2.scheduler.use-nanotime");

        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15));
    }

    public abstract AbstractScheduler createWorker();

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirectIn(run, TimeUnit.NANOSECONDS);
    }

    public Disposable scheduleDirectIn(Runnable run, TimeUnit unit) {
        final AbstractScheduler w = createWorker();

        ObjectHelper.requireNonNull(run, "run is null");

        DisposeTask task = new DisposeTask(run, w);

        w.schedule(task, unit);

        return task;
    }

}
