package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Cancels the underlying call when this future is cancelled with interruption allowed.
 */
public final class CancellableFuture<T> extends CompletableFuture<T> {

    public final retrofit2.Call canceller;

    public CancellableFuture(retrofit2.Call canceller) {
        this.canceller = canceller;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        // With false, the underlying call keeps running and only this future's state changes.
        if (mayInterruptIfRunning) {
            this.canceller.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
