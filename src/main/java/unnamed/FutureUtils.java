package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

/** CameraX's future helpers (Futures), on the project's ListenableFuture, under the names the code calls them by. */
public final class FutureUtils {
    private FutureUtils() {
    }

    /** A future already completed with value. */
    public static ListenableFuture completed(Object value) {
        return new CompletedFuture(value);
    }

    /**
     * Hands future's result or failure on to completer, unchanged, once future is done (the hand-on runs on executor).
     * A cancelled future cancels completer. Completer's cancellation is passed back to future only when
     * propagateCancellation.
     */
    public static void propagate(boolean propagateCancellation, ListenableFuture future, CallbackToFutureAdapter.Completer completer, Executor executor) {
        if (propagateCancellation) {
            completer.addCancellationListener(() -> future.cancel(true), Runnable::run);
        }
        future.addListener(() -> {
            try {
                completer.set(future.get());
            } catch (CancellationException e) {
                completer.setCancelled();
            } catch (ExecutionException e) {
                completer.setException(e.getCause());
            } catch (Throwable e) {
                completer.setException(e);
            }
        }, executor);
    }
}
