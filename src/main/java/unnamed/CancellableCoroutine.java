package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.CoroutineContext;

import kotlin.coroutines.Continuation;

/**
 * Continuation base that holds its context. It is kotlin's ContinuationImpl, whose intercepted() hands the
 * coroutine to its context's dispatcher and whose releaseIntercepted() gives that continuation back.
 */
public abstract class CancellableCoroutine extends ContinuationImpl {

    public final CoroutineContext context;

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

    public CancellableCoroutine(Continuation continuation) {
        // A null continuation gives a null context.
        this(continuation != null ? continuation.getContext() : null, continuation);
    }

    /** The JVM form of BaseContinuationImpl.invokeSuspend: kotlin.Result is erased to its value. */
    @Override
    public abstract Object invokeSuspend(Object result);
}
