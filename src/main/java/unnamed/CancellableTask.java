/*
 * Wraps a Runnable so it can be submitted as a Callable and later disposed, whether it has not
 * been scheduled yet, is queued or is running. The inherited atomic reference holds one of three
 * things: null before scheduling, the Future returned by the executor, or one of two sentinel
 * tasks meaning finished or disposed. setFuture stores the executor's Future, call runs the work
 * and marks it finished, and dispose or cancel swap in the disposed sentinel. Because each step
 * uses compare-and-set, a dispose that races with setFuture still cancels whichever Future wins.
 */
package unnamed;

import io.reactivex.internal.functions.Functions;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

public final class CancellableTask extends AtomicReference implements Callable, Disposable {
    public static final FutureTask FINISHED;
    public static final FutureTask DISPOSED;
    public final Runnable runnable;
    /**
     * Thread currently executing call, or null; used so a task disposing itself from inside its
     * own run is not interrupted.
     */
    public Thread runner;

    static {
        Runnable delayedTask = Functions.EMPTY_RUNNABLE;
        FINISHED = new FutureTask(delayedTask, null);
        DISPOSED = new FutureTask(delayedTask, null);
    }

    public CancellableTask(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future future) {
        Future future2;
        // Retries until the Future is stored or a sentinel is seen, so a concurrent dispose is
        // never lost.
        do {
            future2 = (Future) get();
            if (future2 == FINISHED) {
                return;
            }
            if (future2 == DISPOSED) {
                // Disposal happened before the Future arrived, so the new Future is cancelled at
                // once, with interruption unless the caller is the running thread itself.
                future.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while (!compareAndSet(future2, future));
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        FutureTask futureTask = FINISHED;
        this.runner = Thread.currentThread();
        try {
            this.runnable.run();
            return null;
        } finally {
            // The finally block marks the task finished even when the runnable throws, so later
            // dispose calls become no-ops.
            lazySet(futureTask);
            this.runner = null;
        }
    }

    @Override // unnamed.Disposable
    public final void dispose() {
        FutureTask futureTask;
        Future future = (Future) get();
        if (future == FINISHED || future == (futureTask = DISPOSED)) {
            return;
        }
        // Only the thread that wins the swap to DISPOSED cancels, so the Future is cancelled at
        // most once; a null Future means setFuture has not run yet, and it will cancel on arrival.
        if (compareAndSet(future, futureTask) && future != null) {
            future.cancel(this.runner != Thread.currentThread());
        }
    }
    /**
     * Disposes the task as dispose does, interrupting a running future only when mayInterruptIfRunning is set
     * (MultiTaskRunnable kind 14 posts cancel(true)).
     */
    public final void cancel(boolean mayInterruptIfRunning) {
        FutureTask futureTask;
        Future future = (Future) get();
        if (future == FINISHED || future == (futureTask = DISPOSED)) {
            return;
        }
        // Works like dispose but lets the caller choose interruption instead of deriving it from
        // the runner thread.
        if (compareAndSet(future, futureTask) && future != null) {
            future.cancel(mayInterruptIfRunning);
        }
    }
}
