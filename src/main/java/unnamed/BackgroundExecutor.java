package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background threads (AppComponent.getInstance()): workers started off the main thread,
 * trip recording steps, trip-type updates and uploads are handed here and run on a pooled daemon
 * thread, so none of them waits behind another.
 */
public final class BackgroundExecutor {
    private static final BackgroundExecutor instance = new BackgroundExecutor();
    private final AtomicInteger threadCount = new AtomicInteger();
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "app-background-" + threadCount.incrementAndGet());
        thread.setDaemon(true);
        return thread;
    });

    public static BackgroundExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on a background thread (InterceptorRunnable's next step). */
    public void schedule(Runnable task) {
        executor.execute(task);
    }

    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }
}
