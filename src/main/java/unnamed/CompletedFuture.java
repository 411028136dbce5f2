package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/**
 * A future that is done from the start with its value (CameraX's immediate successful future, on the project's
 * ListenableFuture): listeners run at once on their executor, and it cannot be cancelled. NULL_RESULT holds null.
 */
public final class CompletedFuture implements ListenableFuture {
    public static final CompletedFuture NULL_RESULT = new CompletedFuture(null);

    public final Object value;

    public CompletedFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
