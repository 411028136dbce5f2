package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * The main-thread executor of ServiceHolder2 kind 14 (the work task executor): kind 4 posts each runnable to the
 * holder's main-thread Handler, which that kind keeps in cache.
 */
public final class MainThreadExecutor implements Executor {
    public final int kind;
    public final Object target;

    public MainThreadExecutor(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute(Runnable command) {
        ((Handler) ((ServiceHolder2) this.target).cache).post(command);
    }
}
