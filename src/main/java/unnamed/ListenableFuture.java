package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public interface ListenableFuture extends Future {
    void addListener(Runnable listener, Executor executor);

    /** This interface's view of a Guava future (the CameraX futures the capture pipeline hands back). */
    static ListenableFuture of(com.google.common.util.concurrent.ListenableFuture future) {
        return new ListenableFuture() {
            public void addListener(Runnable listener, Executor executor) {
                future.addListener(listener, executor);
            }

            public boolean cancel(boolean mayInterruptIfRunning) {
                return future.cancel(mayInterruptIfRunning);
            }

            public boolean isCancelled() {
                return future.isCancelled();
            }

            public boolean isDone() {
                return future.isDone();
            }

            public Object get() throws InterruptedException, ExecutionException {
                return future.get();
            }

            public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
                return future.get(timeout, unit);
            }
        };
    }
}
