package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Completion handler that hands a Deferred's outcome to a future's completer (MultiCallback2 kind 11, the
 * Deferred-as-ListenableFuture adapter): the completed value, a cancellation, or the failure.
 */
public final class DeferredCompletionHandler implements Function1<Throwable, Unit> {
    public final CallbackToFutureAdapter.Completer completer;
    public final int kind;
    public final Deferred deferred;

    public DeferredCompletionHandler(CallbackToFutureAdapter.Completer completer, int kind, Deferred deferred) {
        this.completer = completer;
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(deferred.getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
