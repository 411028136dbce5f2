/*
 * Continuation for the owner's execute suspend call. On resume it saves the result, flags the
 * label and runs execute again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ContinuationImpl2 extends CancellableCoroutine {

    public HeldValue savedValue;

    public Object lastValue;

    public int label;

    public final SuspendTask owner;

    public ContinuationImpl2(SuspendTask owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastValue = result;
        // Setting the sign bit marks this continuation as resumed before execute reads the label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
