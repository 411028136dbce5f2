/*
 * Executor whose kind selects where a command goes. The targets are an ExecutorService, a
 * MainLooperHandler, a PriorityRunnable wrapper on another executor, a Handler held by a
 * ServiceHolder2, a TaskRunnerProvider's runner, or the calling thread. The inline kind counts
 * nesting depth per thread in a ThreadLocal. Once execute calls are nested more than 15 deep on
 * one thread, they move to the bolts background executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class DispatchExecutor implements Executor {
    public static volatile DispatchExecutor sharedInstance;
    public Object delegate;
    public final int kind;

    public DispatchExecutor(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Undoes one level of nesting. When the count reaches zero, the ThreadLocal entry is removed
     * rather than storing 0.
     */
    public void decrementDepth() {
        ThreadLocal threadLocal = (ThreadLocal) delegate;
        Object depth = threadLocal.get();
        if (depth == null) {
            depth = 0;
        }
        int remainingDepth = ((Number) depth).intValue() - 1;
        if (remainingDepth == 0) {
            threadLocal.remove();
        } else {
            threadLocal.set(remainingDepth);
        }
    }

    @Override
    public final void execute(Runnable command) {
        switch (this.kind) {
            case 0:
                ((ExecutorService) delegate).execute(command);
                break;
            case 2:
                ((MainLooperHandler) delegate).post(command);
                break;
            case 3:
                // Commands are wrapped in a PriorityRunnable built with 0 before being handed to
                // the delegate executor.
                PriorityRunnable runnable = new PriorityRunnable(command, 0);
                ((Executor) delegate).execute(runnable);
                break;
            case 4:
                ((Handler) ((ServiceHolder2) delegate).cache).post(command);
                break;
            case 5:
                ((TaskRunnerProvider) delegate).getRunner().enqueue(command);
                break;
            case 1:
                ThreadLocal threadLocal = (ThreadLocal) delegate;
                Object depth = threadLocal.get();
                if (depth == null) {
                    depth = 0;
                }
                // Example: a command that calls execute again from inside run sees depth 2, and
                // the 16th nested level goes to BACKGROUND_EXECUTOR.
                int currentDepth = ((Number) depth).intValue() + 1;
                threadLocal.set(currentDepth);
                try {
                    // run inline unless nested too deeply, then hand off
                    if (currentDepth <= 15) {
                        command.run();
                    } else {
                        bolts.Task.BACKGROUND_EXECUTOR.execute(command);
                    }
                    break;
                } finally {
                    // Runs whether run() returns or throws, so the depth never stays raised after
                    // an exception.
                    decrementDepth();
                }
            default:
                ((MainLooperHandler) delegate).post(command);
                break;
        }
    }

    public /* synthetic */ DispatchExecutor(Looper looper) {
        this.kind = 2;
        this.delegate = new MainLooperHandler(looper, 4);
    }

    public DispatchExecutor(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                return;
            case 6:
                MainLooperHandler handler = new MainLooperHandler(Looper.getMainLooper());
                Looper.getMainLooper();
                delegate = handler;
                return;
            default:
                // Any kind other than 1 and 6 gets a two-thread fixed pool built with
                // ThreadFactoryImpl(2).
                delegate = Executors.newFixedThreadPool(2, new ThreadFactoryImpl(2));
                return;
        }
    }
}
