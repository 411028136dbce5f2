/*
 * Continuation for a suspending call to CoroutineRunner.execute: on resume it stores the result
 * and calls execute again, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine2 extends CancellableCoroutine {

    public Subscription2 owner;

    public Object result;

    public int label;

    public final CoroutineRunner target;

    public SuspendStateMachine2(CoroutineRunner runner, Continuation continuation) {
        super(continuation);
        this.target = runner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags the label as a resume, while the state stays in the lower bits.
        this.label |= Integer.MIN_VALUE;
        return this.target.execute(null, this);
    }
}
