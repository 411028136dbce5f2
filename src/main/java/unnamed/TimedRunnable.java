package unnamed;

public final class TimedRunnable implements Runnable {
    public final long delayMillis;
    public final long periodMillis;
    public final Dispatcher owner;

    public TimedRunnable(Dispatcher dispatcher, long delayMillis, long periodMillis) {
        this.owner = dispatcher;
        this.delayMillis = delayMillis;
        this.periodMillis = periodMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // run does no timed work itself. It posts a TaskRunnable3 with code 13 that targets this
        // object onto the owner's background executor.
        TaskScheduler scheduler = ((AppRuntime) this.owner.secondary).getBackgroundExecutor();
        TaskRunnable3 task = new TaskRunnable3(13);
        task.target = this;
        scheduler.post(task);
    }
}
