package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Cancels the underlying call when this future is cancelled with interruption allowed.
 */
public final class CancellableFuture<T> extends CompletableFuture<T> {

    public final Call canceller;

    public CancellableFuture(HttpCall canceller) {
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
