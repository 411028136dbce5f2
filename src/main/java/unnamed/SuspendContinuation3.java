/*
 * Coroutine step that rethrows a failed result's exception and otherwise returns the result object
 * unchanged, resuming through CancellableCoroutine.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public final class SuspendContinuation3 extends CancellableCoroutine {
    @Override
    public final Object invokeSuspend(Object r) {
        ResultKt.throwOnFailure(r);
        return r;
    }

    public SuspendContinuation3(CoroutineContext c, Continuation resume) {
        super(c, resume);
    }
}
