/*
 * Resumes a suspended call to the owner's produce. invokeSuspend stores the resumed value and sets
 * label's sign bit, the Kotlin state-machine marker for a resumed call. It then calls produce
 * again with this continuation. A COROUTINE_SUSPENDED result is passed up unchanged; any other
 * value is wrapped in a ResultBox.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

public final class SuspendingCallContinuation extends CancellableCoroutine {
    public Object result;
    public int label;
    public final SuspendingProducer owner;

    public SuspendingCallContinuation(SuspendingProducer producer, Continuation continuation) {
        super(continuation);
        this.owner = producer;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        object = this.owner.produce(null, 0, 0L, this);
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        }
        return new ResultBox(object);
    }
}
