/*
 * Holds the settings and shared state for running queued tasks on an Executor: a thread limit, a
 * listener, a FeatureFlags2 dependency, a core-timeout flag and a list of pending tasks. The
 * constructor creates one TaskWorker bound to this runner; no scheduling logic is shown here.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ExecutorTaskRunner {
    /**
     * One second and five seconds in nanoseconds, that is 1,000,000,000 and 5,000,000,000.
     */
    public static final long KEEP_ALIVE_NANOS = TimeUnit.SECONDS.toNanos(1);
    public static final long IDLE_TIMEOUT_NANOS = TimeUnit.SECONDS.toNanos(5);
    public final int maxThreads;
    public final TaskListener listener;
    public final FeatureFlags2 clock;
    public final TaskWorker worker;
    public final Executor executor;

    public final boolean allowCoreTimeout;

    public final ArrayList pendingTasks;

    public long lastActiveNanos;

    public ExecutorTaskRunner(int maxThreads, Executor executor, TaskListener listener, boolean allowCoreTimeout, FeatureFlags2 clock) {

        // Starts at the one-second keep-alive value rather than a real timestamp.
        this.lastActiveNanos = KEEP_ALIVE_NANOS;
        pendingTasks = new ArrayList();
        worker = new TaskWorker(this);

        this.maxThreads = maxThreads;
        this.executor = executor;
        this.listener = listener;
        this.allowCoreTimeout = allowCoreTimeout;
        this.clock = clock;
    }
}
