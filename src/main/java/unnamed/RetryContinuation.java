/*
 * Keeps the suspended state of RetryHandler.execute between resumptions. invokeSuspend stores the
 * resumed result in value and re-enters execute with this continuation and null arguments.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends CancellableCoroutine
{
    public Object first;
    public Object second;
    public final RetryHandler owner;
    public int label;
    public Object value;
    public RetryHandler state;

    public RetryContinuation( final RetryHandler owner, final Continuation continuation ) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend( final Object value ) {
        this.value = value;
        // Setting the sign bit of label tells execute that it is resuming an earlier call rather
        // than starting a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, null, this);
    }
}
