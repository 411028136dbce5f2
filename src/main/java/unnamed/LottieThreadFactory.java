/*
 * Creates the threads for a pool, naming each "lottie-P-thread-N". P counts factories from 1
 * across the process, and N counts threads from 1 within one factory. For example, the third
 * thread of the second factory built is "lottie-2-thread-3".
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class LottieThreadFactory implements ThreadFactory {
    public static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);
    public final ThreadGroup group;
    public final String namePrefix;
    public final AtomicInteger threadNumber;

    public LottieThreadFactory() {
        AtomicInteger atomicInteger = new AtomicInteger(1);
        this.threadNumber = atomicInteger;
        SecurityManager securityManager = System.getSecurityManager();
        // With a security manager present, threads join its thread group. Otherwise they join the
        // creating thread's group.
        this.group = securityManager == null ? Thread.currentThread().getThreadGroup() : securityManager.getThreadGroup();
        this.namePrefix = "lottie-" + POOL_NUMBER.getAndIncrement() + "-thread-";
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        // A stack size of 0 tells Thread to ignore the value and use its default.
        Thread thread = new Thread(this.group, runnable, this.namePrefix + this.threadNumber.getAndIncrement(), 0L);
        // Threads are non-daemon, so they keep the JVM alive while running, and priority 10 is
        // Thread.MAX_PRIORITY.
        thread.setDaemon(false);
        thread.setPriority(10);
        return thread;
    }
}
