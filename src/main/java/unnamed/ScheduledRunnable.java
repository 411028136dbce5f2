/*
 * Wraps a Runnable as a DelayedRunnable, passing its time and WorkerController to the base.
 * Running it just runs the task, and toString shows the task's class, hex address, time and
 * listener.
 */
package unnamed;

public final class ScheduledRunnable extends DelayedRunnable {
    public final Runnable task;

    public ScheduledRunnable(Runnable runnable, long j, WorkerController workerController) {
        super(j, workerController);
        this.task = runnable;
    }

    @Override
    public final void run() {
        try {
            this.task.run();
        } finally {
            // This runs even when the task throws; it only dereferences the listener, so a null
            // listener throws NullPointerException.
            this.listener.getClass();
        }
    }

    @Override
    public final String toString() {
        return "Task["
                + this.task.getClass().getSimpleName()
                + "@"
                + Logger2.getHexAddress(this.task)
                + ", "
                + this.timeMillis
                + ", "
                + this.listener
                + "]";
    }
}
