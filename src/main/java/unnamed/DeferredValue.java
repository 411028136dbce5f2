package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future ActionBar2.getFuture hands back: the CallbackToFutureAdapter future, which its
 * readers reach as future (CompletionCallback2) or delegate (ModeDispatchFunction).
 */
public final class DeferredValue<V> implements ListenableFuture<V> {
    public final ListenableFuture<V> future;
    public final ListenableFuture<V> delegate;

    public DeferredValue(ListenableFuture<V> future) {
        this.future = future;
        this.delegate = future;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public V get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }

    @Override
    public String toString() {
        return future.toString();
    }
}
