package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future its owner completes (WorkManager's SettableFuture, on the project's futures): value is null while
 * pending, the result once set (NULL stands for a null result), or a CancellationState once cancelled. Listeners
 * run on their executor when it completes, or at once if it already has.
 */
public final class SettableResult implements PendingResult {
    private static final Object NULL = new Object();

    public volatile Object value;
    private final List<Runnable> listeners = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();

    public boolean set(Object result) {
        return complete(result == null ? NULL : result);
    }

    /** Completes with a failure: get() then throws ExecutionException with the throwable as its cause. */
    public boolean setException(Throwable throwable) {
        return complete(new Failure(throwable));
    }

    /** The outcome of setException. */
    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    @Override
    public void setResult(Object result) {
        set(result);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        CancellationState state = mayInterruptIfRunning ? CancellationState.CANCELLED : CancellationState.UNCANCELLED;
        if (state == null) {
            state = new CancellationState(mayInterruptIfRunning, new CancellationException("Future.cancel() was called."));
        }
        return complete(state);
    }

    private boolean complete(Object outcome) {
        List<Runnable> toRun;
        List<Executor> on;
        synchronized (this) {
            if (value != null) {
                return false;
            }
            value = outcome;
            toRun = new ArrayList<>(listeners);
            on = new ArrayList<>(executors);
            listeners.clear();
            executors.clear();
            notifyAll();
        }
        for (int i = 0; i < toRun.size(); i++) {
            on.get(i).execute(toRun.get(i));
        }
        return true;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        synchronized (this) {
            if (value == null) {
                listeners.add(listener);
                executors.add(executor);
                return;
            }
        }
        executor.execute(listener);
    }

    @Override
    public boolean isCancelled() {
        return value instanceof CancellationState;
    }

    @Override
    public boolean isDone() {
        return value != null;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        while (value == null) {
            wait();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return outcome();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        while (value == null) {
            long left = deadline - System.nanoTime();
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        return outcome();
    }

    private Object outcome() {
        if (value instanceof CancellationState) {
            throw new CancellationException("Task was cancelled.");
        }
        return value == NULL ? null : value;
    }
}
