/*
 * Runs submitted tasks one after another on an underlying executor. execute wraps each runnable in
 * a DispatchTask5 that refers back to this executor and queues it. execute calls scheduleNext only
 * when no task is active, and scheduleNext polls the next wrapper, records it as active and hands
 * it to the executor. The constructor chosen sets the mode: a TaskExecutor gives mode 0, where
 * scheduleNext takes the lock itself, and an ExecutorService gives mode 1.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class SerialExecutor2 implements Executor {
    /**
     * This is the wrapper last handed to the executor. A null value means the queue was empty at
     * the last poll, so the next execute starts its task at once.
     */
    public Runnable active;
    public final int mode;
    public final Object lock;
    public final ArrayDeque tasks;
    public final Executor executor;

    public SerialExecutor2(ExecutorService executorService) {
        this.mode = 1;
        this.executor = executorService;
        this.tasks = new ArrayDeque();
        this.lock = new Object();
    }

    public final void scheduleNext() {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    // Java monitors are reentrant, so taking the lock here also works when execute
                    // already holds it. When the queue is empty, poll returns null, which clears
                    // active.
                    Runnable runnable = (Runnable) this.tasks.poll();
                    this.active = runnable;
                    if (runnable != null) {
                        this.executor.execute(runnable);
                    }
                }
                break;
            default:
                Runnable runnable2 = (Runnable) this.tasks.poll();
                this.active = runnable2;
                if (runnable2 != null) {
                    this.executor.execute(runnable2);
                }
                break;
        }
    }

    public SerialExecutor2(TaskExecutor taskExecutor) {
        this.mode = 0;
        this.lock = new Object();
        this.tasks = new ArrayDeque();
        this.executor = taskExecutor;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                synchronized (this.lock) {
                    // The queue holds the wrapper rather than the bare runnable, so the wrapper is
                    // what reaches the executor.
                    this.tasks.add(new DispatchTask5(this, 2, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
            default:
                synchronized (this.lock) {
                    this.tasks.add(new DispatchTask5(this, 2, runnable));
                    if (this.active == null) {
                        scheduleNext();
                    }
                }
                break;
        }
    }
}
