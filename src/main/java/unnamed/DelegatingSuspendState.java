/*
 * Continuation state for a suspending call on SmoothedEasing. On resume it stores the result, sets
 * the top bit of label and calls fetchSettings again, passing itself, so that call can continue
 * where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DelegatingSuspendState extends CancellableCoroutine {

    public final SmoothedEasing stepper;
    public Object result;
    public SmoothedEasing step;
    public int label;

    public DelegatingSuspendState(SmoothedEasing stepper, Continuation completion) {
        super(completion);
        this.stepper = stepper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return stepper.fetchSettings(this);
    }
}
