/*
 * Holds the saved state of a suspended emit call on its owning collector. When the coroutine
 * resumes, it stores the result, flags the label and re-enters that emit with itself as the
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationWrapper extends CancellableCoroutine {
    public Object result;

    // High bit marks a resumed call.
    public int label;

    public final FlowCollector owner;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }

    public ContinuationWrapper(FlowCollector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }
}
