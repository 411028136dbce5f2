/*
 * Runnable that, when run, builds one task from its stored fields and hands it to the stored
 * executor. kind is fixed by the constructor used and selects the branch. Kind 1 wraps the future,
 * callback and delayMillis in an Hz. Kind 0 reads the Pj and its i field and builds a Ti from them
 * together with the executor, callback, delayMillis and the flag 1.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import android.content.Context;

import java.util.concurrent.Executor;

public final class DispatchRunnable implements Runnable {
    // 0 when built from a Pj, 1 when built from a future
    public final int kind;
    public final Executor executor;

    /**
     * Holds the Pj when kind is 0 and the ListenableFuture when kind is 1; run casts it back by
     * kind.
     */
    public final Object payload;
    public final CancellableCallback callback;
    public final long delayMillis;

    public DispatchRunnable(Pj context, Executor executor, long delayMillis, CancellableCallback callback) {
        kind=0;
        payload = context;
        this.executor = executor;
        this.delayMillis = delayMillis;
        this.callback = callback;
    }

    public DispatchRunnable(Executor executor, ListenableFuture future, CancellableCallback callback, long delayMillis) {
        kind=1;
        this.executor = executor;
        payload = future;
        this.callback = callback;
        this.delayMillis = delayMillis;

    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
            ListenableFuture future = (ListenableFuture)payload;
            final CancellableCallback asyncWrapper = callback;
            final long taskId = delayMillis;
            Hz task = new Hz(future, asyncWrapper, taskId);
            executor.execute(task);
            break;
        }
        // Reached for kind 0, the only other value either constructor sets.
        default: {
            Pj context = (Pj) payload;
            Context context2 = context.i;
            // The same executor is both passed into Ti and used to run it.
            final Executor executor = this.executor;
            final CancellableCallback callback = this.callback;
            final long delayMillis = this.delayMillis;
            Ti task = new Ti(context, context2, executor, callback, delayMillis, 1);

            executor.execute(task);
        }
        }
    }
}
