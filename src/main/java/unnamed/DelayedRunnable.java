/*
 * Runnable base that carries a mutable time in milliseconds and the worker controller it was
 * given.
 */
package unnamed;

public abstract class DelayedRunnable implements Runnable {

    public long timeMillis;
    public WorkerController listener;

    public DelayedRunnable(long timeMillis, WorkerController controller) {
        this.timeMillis = timeMillis;
        this.listener = controller;
    }
}
