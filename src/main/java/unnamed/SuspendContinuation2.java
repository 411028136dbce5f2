/*
 * Continuation state for a SuspendingTask. On resume it stores the result, sets the sign bit of
 * flags and calls the parent's execute again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends CancellableCoroutine {
    public Object argument;
    public PendingItem item;
    public final SuspendingTask parent;
    public Object result;
    public int flags;

    public SuspendContinuation2(SuspendingTask suspendingTask, Continuation continuation) {
        super(continuation);
        this.parent = suspendingTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit; the lower bits of flags are kept.
        this.flags |= Integer.MIN_VALUE;
        return this.parent.execute(this);
    }
}
