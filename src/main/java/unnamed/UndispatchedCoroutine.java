/*
 * Wraps a continuation so that, when it is resumed without dispatch, the thread context saved for
 * it is restored and the inner continuation's own context is installed around its resume. The
 * constructor adds UndispatchedContextMarker to the context if absent and, when the continuation's
 * interceptor is not a CoroutineDispatcher, stores the context and its state as a pair in a thread
 * local. afterResume restores that saved pair, then updates the thread context for the inner
 * continuation, resumes it, and restores the context in a finally block unless an undispatched
 * coroutine found for it reports no cleanup is needed.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

/**
 * Continuation that is not dispatched anywhere, but updates the thread context
 * of the current thread and then invokes the specified continuation.
 */
public final class UndispatchedCoroutine
        extends SuspendContinuationWrapper {
    public final ThreadLocal threadLocal;

    /**
     * Lets the thread local stay untouched until something has been stored in it.
     */
    private volatile boolean threadLocalIsSet;

    public UndispatchedCoroutine(CoroutineContext context, Continuation continuation) {
        super(context.get(UndispatchedContextMarker.INSTANCE) == null ? context.plus(UndispatchedContextMarker.INSTANCE) : context, continuation);
        threadLocal = new ThreadLocal();
        // save original thread context
        if (!(continuation.getContext().get(ContinuationInterceptor.Key) instanceof CoroutineDispatcher)) {
            Object result = DispatchedTaskUtils.updateThreadContext(context, null);
            DispatchedTaskUtils.restoreThreadContext(context, result);
            setThreadLocalState(context, result);
        }
    }

    /**
     * Returns true when nothing was ever stored, or when this thread held a pair that is now
     * cleared; returns false, after clearing, when the flag is set but this thread holds no pair.
     */
    public final boolean isCleanupNeeded() {
        if (threadLocalIsSet) {
            boolean z = threadLocal.get() == null;
            threadLocal.remove();
            return !z;
        }
        return true;
    }

    /**
     * Saves passed context into thread local.
     */
    public final void setThreadLocalState(CoroutineContext context, Object state) {
        threadLocalIsSet = true;
        threadLocal.set(new kotlin.Pair(context, state));
    }

    @Override
    public final void afterResume(Object result) {
        // resume undispatched -- update context but stay on the same dispatcher
        if (threadLocalIsSet) {
            kotlin.Pair state = (kotlin.Pair) threadLocal.get();
            if (state != null) {
                DispatchedTaskUtils.restoreThreadContext((CoroutineContext) state.getFirst(), state.getSecond());
            }
            threadLocal.remove();
        }

        Object result2 = CameraPhotoHelper.unwrapResult(result);
        Continuation cNopatch = continuation;
        CoroutineContext newContext = cNopatch.getContext();
        Object threadLocal = DispatchedTaskUtils.updateThreadContext(newContext, null);
        UndispatchedCoroutine uCont =
                threadLocal != DispatchedTaskUtils.NO_CONTEXT_STATE ? DispatchedTaskUtils.findUndispatchedCoroutine((Continuation) cNopatch, newContext, threadLocal) : null;
        try {
            continuation.resumeWith(result2);
        } finally {
            if (uCont == null || uCont.isCleanupNeeded()) {
                DispatchedTaskUtils.restoreThreadContext(newContext, threadLocal);
            }
        }
    }
}
