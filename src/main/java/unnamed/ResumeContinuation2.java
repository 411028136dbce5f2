/*
 * Continuation for a suspending call in DeviceUtils.dispatchError. On resume it stores the result,
 * sets label's sign bit to mark the resumed state, and re-enters dispatchError with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation2 extends CancellableCoroutine {
    public Object result;
    public int label;

    public ResumeContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DeviceUtils.dispatchError(null, this);
    }
}
