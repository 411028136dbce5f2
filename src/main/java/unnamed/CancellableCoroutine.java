package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.jvm.internal.CompletedContinuation;

import kotlin.coroutines.Continuation;

/**
 * Continuation base that holds its context and caches the intercepted continuation until it is
 * released. It is kotlin's ContinuationImpl, so that intercepted() hands the coroutine to its context's dispatcher.
 */
public abstract class CancellableCoroutine extends ContinuationImpl {

    public final CoroutineContext context;
    public transient Continuation intercepted;

    public CancellableCoroutine(CoroutineContext context, Continuation completion) {
        super(completion, context);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext contextElement = this.context;
        // The context is null when built from a null continuation, and this check then fails.
        Intrinsics.checkNotNull(contextElement);
        return contextElement;
    }

    @Override
    public void releaseIntercepted() {
        // The library's part releases the continuation that its intercepted() made (the dispatcher's).
        super.releaseIntercepted();
        Continuation continuationIntercepted = this.intercepted;
        // Nothing to release if the continuation was never intercepted or was intercepted as
        // itself.
        if (continuationIntercepted != null && continuationIntercepted != this) {
            // The interceptor must be present in the context under this key, otherwise the check
            // throws.
            CoroutineContext.Element element = getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(continuationIntercepted);
        }
        // Marked finished on every path, including when nothing was released.
        this.intercepted = CompletedContinuation.INSTANCE;
    }

    public CancellableCoroutine(Continuation continuation) {
        // A null continuation gives a null context.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    /** The JVM form of BaseContinuationImpl.invokeSuspend: kotlin.Result is erased to its value. */
    @Override
    public abstract Object invokeSuspend(Object result);
}
