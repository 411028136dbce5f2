/*
 * The continuation object for SuspendOwner.execute: on resumption it stores the result and
 * re-enters execute with itself, and its label tells where to continue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends CancellableCoroutine {
    public SuspendOwner cache;
    public Object result;
    public int label;
    public final SuspendOwner owner;

    public SuspendStateMachine(SuspendOwner suspendOwner, Continuation continuation) {
        super(continuation);
        this.owner = suspendOwner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return SuspendOwner.execute(this.owner, this);
    }
}
