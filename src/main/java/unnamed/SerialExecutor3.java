/*
 * Executor over a thread pool that starts with one thread. The pool size can later be set to the
 * number of distinct entries in a configuration. The pool reference is read and replaced under
 * lock. setConcurrency recreates the pool if it has been shut down, then resizes it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SerialExecutor3
        implements Executor {
    public static final ThreadFactoryImpl threadFactory = new ThreadFactoryImpl(0);
    public ThreadPoolExecutor executor;

    public final Object lock = new Object();

    public SerialExecutor3() {
        ThreadPoolExecutor threadPoolExecutor =
                new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                        new LinkedBlockingQueue<>(), threadFactory);
        // With this unbounded queue, tasks are rejected only after shutdown, and such rejections
        // go to LoggingRejectionHandler.
        threadPoolExecutor.setRejectedExecutionHandler(new LoggingRejectionHandler());
        executor = threadPoolExecutor;
    }

    @Override
    public final void execute(Runnable runnable) {
        // Holding the lock keeps the submit from interleaving with the pool replacement in
        // setConcurrency.
        synchronized (lock) {
            executor.execute(runnable);
        }
    }

    public final void setConcurrency(StreamingSensorCollector
                                             backpressureConfig) {
        ThreadPoolExecutor threadPoolExecutor;
        synchronized (lock) {
            if (executor.isShutdown()) {
                threadPoolExecutor =
                        new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                                new LinkedBlockingQueue<>(), threadFactory);
                threadPoolExecutor.setRejectedExecutionHandler(new LoggingRejectionHandler());
                executor = threadPoolExecutor;
            }
            threadPoolExecutor = executor;
        }

        // Duplicates collapse in the LinkedHashSet, and an empty list still gives 1. Entries [a,
        // a, b] give 2, and entries must be an ArrayList or the cast fails.
        int i = Math.max(1, new LinkedHashSet((ArrayList) backpressureConfig.entries).size());

        // Core may not exceed maximum, so maximum is set first when the pool grows and core is set
        // first when it shrinks. With an unbounded queue, only the core size adds threads.
        if (i < threadPoolExecutor.getCorePoolSize()) {
            threadPoolExecutor.setCorePoolSize(i);
            threadPoolExecutor.setMaximumPoolSize(i);
        } else {
            threadPoolExecutor.setMaximumPoolSize(i);
            threadPoolExecutor.setCorePoolSize(i);
        }
    }
}
