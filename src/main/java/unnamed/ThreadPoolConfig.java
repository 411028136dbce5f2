/*
 * Bundles fixed threading settings: core size 4, an unbounded maximum, a 20-second keep-alive and
 * a queue size of 8. It also holds executors from ExecutorFactory.create(false) and create(true),
 * plus several helper objects.
 */
package unnamed;

import java.util.concurrent.ExecutorService;

public final class ThreadPoolConfig {
    public final int corePoolSize;
    public final int maxPoolSize;
    public final int keepAliveSeconds;
    public final ExecutorService singleThreadExecutor;
    public final ExecutorService multiThreadExecutor;
    public final WorkPolicyHelper workPolicyHelper;
    public final ConfigHolder holder;
    public final RequestHandler requestHandler;
    public final CoreHelper coreHelper;
    public final int queueSize;

    public ThreadPoolConfig(WorkPolicyHelper workPolicyHelper) {
        this.corePoolSize = 4;
        // Integer.MAX_VALUE leaves the pool size with no practical upper bound.
        this.maxPoolSize = Integer.MAX_VALUE;
        this.keepAliveSeconds = 20;
        this.singleThreadExecutor = ExecutorFactory.create(false);
        this.multiThreadExecutor = ExecutorFactory.create(true);
        this.workPolicyHelper = new WorkPolicyHelper(21);
        this.holder = new ConfigHolder();
        this.requestHandler = RequestHandler.TYPE_INTERNAL;
        this.coreHelper = new CoreHelper(14);
        this.queueSize = 8;
    }
}
