/*
 * Holds a dispatcher and two timestamps taken at construction; when run, it posts a TaskRunnable3
 * built with 13 to the background executor of the dispatcher's secondary field, cast to
 * AppRuntime.
 */
package unnamed;

public final class TimedRunnable implements Runnable {
    public final long timestampMillis;
    public final long elapsedRealtime;
    public final Dispatcher owner;

    public TimedRunnable(Dispatcher dispatcher, long timestampMillis, long elapsedRealtime) {
        this.owner = dispatcher;
        this.timestampMillis = timestampMillis;
        this.elapsedRealtime = elapsedRealtime;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TaskScheduler scheduler = ((AppRuntime) this.owner.secondary).getBackgroundExecutor();
        TaskRunnable3 task = new TaskRunnable3(13);
        // The posted task gets this whole instance as its target.
        task.target = this;
        scheduler.post(task);
    }
}
