package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;

/**
 * Continuation base that holds its context and caches the intercepted continuation until it is
 * released.
 */
public abstract class CancellableCoroutine extends BaseContinuationImpl {

    public final CoroutineContext context;
    public transient Continuation intercepted;

    public CancellableCoroutine(CoroutineContext context, Continuation completion) {
        super(completion);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext contextElement = this.context;
        // The context is null when built from a null continuation, and this check then fails.
        CommonUtils3.checkNotNull(contextElement);
        return contextElement;
    }

    @Override
    public void releaseIntercepted() {
        Continuation continuationIntercepted = this.intercepted;
        // Nothing to release if the continuation was never intercepted or was intercepted as
        // itself.
        if (continuationIntercepted != null && continuationIntercepted != this) {
            // The interceptor must be present in the context under this key, otherwise the check
            // throws.
            ContextEntry element = getContext().get(WifiStandbyTasks.STANDBY_RESET);
            CommonUtils3.checkNotNull(element);
            InterceptorElement interceptor = (InterceptorElement) element;
            InterceptedContinuation dispatched = (InterceptedContinuation) continuationIntercepted;
            AtomicReferenceFieldUpdater updater;
            // spin while the continuation is still marked as claimed
            do {
                updater = InterceptedContinuation.STATE;
            } while (updater.get(dispatched) == CoroutineMarkers.CLAIMED);
            // State is read again once no longer claimed. Only a ReusableContinuation is released;
            // any other state is left as it is.
            Object state = updater.get(dispatched);
            ReusableContinuation reusable;
            if (state instanceof ReusableContinuation) {
                reusable = (ReusableContinuation) state;
            } else {
                reusable = null;
            }
            if (reusable != null) {
                reusable.release();
            }
        }
        // Marked finished on every path, including when nothing was released.
        this.intercepted = FinishedMarker.INSTANCE;
    }

    public CancellableCoroutine(Continuation continuation) {
        // A null continuation gives a null context.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }
}
