/*
 * Continuation for a suspending call on SuspendInvoker: on resume it stores the result, sets the
 * high bit of label, and calls the invoker again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendInvokerContinuation extends CancellableCoroutine {
    public Object result;
    public int label;
    public final SuspendInvoker invoker;

    public SuspendInvokerContinuation(SuspendInvoker invoker, Continuation continuation) {
        super(continuation);
        this.invoker = invoker;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // ORing in Integer.MIN_VALUE sets the sign bit and leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.invoker.invoke(null, this);
    }
}
