package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * The thread factory of MultiCallback kind 5's cached pool. Nothing in the first commit creates one or gives its
 * threads a name, so the pool's threads are plain threads.
 */
public final class NamedThreadFactory3 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
