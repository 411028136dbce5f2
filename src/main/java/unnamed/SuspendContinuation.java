/*
 * Continuation for a suspended ReactiveSource.await call. On resume it stores the result, sets the
 * top bit of label and calls owner.await again with itself, so await picks up from its saved
 * label.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation extends CancellableCoroutine {

    public ReactiveSource source;

    public Object result;

    public int label;

    public final ReactiveSource owner;

    public SuspendContinuation(ReactiveSource reactiveSource, Continuation continuation) {
        super(continuation);
        this.owner = reactiveSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.await(this);
    }
}
