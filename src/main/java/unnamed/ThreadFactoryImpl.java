package unnamed;

import java.util.concurrent.ThreadFactory;

/**
 * The thread factory of the app's fixed and serial pools: each pool thread is a plain new thread.
 */
public final class ThreadFactoryImpl implements ThreadFactory {
    public final int kind;

    public ThreadFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
