package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The measurement service's worker thread: deferred calls (TypedComponentListener's DeferredCall)
 * are queued on it, and its users check they run on it.
 */
public class ScreenScheduler {
    private final ExecutorService worker;
    private volatile Thread workerThread;

    public ScreenScheduler() {
        worker = Executors.newSingleThreadExecutor(runnable -> {
            Thread thread = new Thread(runnable, "Measurement Worker");
            workerThread = thread;
            return thread;
        });
    }

    /** Queues the call on the worker thread. */
    public void enqueue(Runnable call) {
        worker.execute(call);
    }

    public boolean isWorkerThread() {
        return Thread.currentThread() == workerThread;
    }

    /** Throws when called off the worker thread. */
    public void checkOnWorkerThread() {
        if (!isWorkerThread()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    /** The same check under the name ComponentListener uses. */
    public void checkThread() {
        checkOnWorkerThread();
    }
}
