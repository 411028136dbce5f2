package unnamed;

/**
 * Task that Scheduler.scheduleDirectIn hands to a fresh worker: runs the action once, then
 * disposes that worker. Disposing the task disposes the worker.
 */
public final class DisposeTask implements Runnable, Disposable {
    public final Runnable decoratedRun;
    public final AbstractScheduler w;

    public DisposeTask(Runnable decoratedRun, AbstractScheduler w) {
        this.decoratedRun = decoratedRun;
        this.w = w;
    }

    @Override
    public void run() {
        try {
            this.decoratedRun.run();
        } finally {
            dispose();
        }
    }

    @Override
    public void dispose() {
        this.w.dispose();
    }
}
