package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * Makes background threads: each thread's runnable goes through TaskRunnable kind 12, which sets
 * the background priority before it runs.
 */
public final class ThreadBinder implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new TaskRunnable(this, 12, runnable));
    }
}
