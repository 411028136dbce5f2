/*
 * Continuation state for a suspending call to BaseDataProcessor.submitIfNotEmpty: it stores the
 * resumed result and re-enters that function with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class ResumeContinuation3 extends CancellableCoroutine {

    public Object result;

    public int label;

    public final BaseDataProcessor wrapper;

    public ResumeContinuation3(BaseDataProcessor continuationWrapper, Continuation continuation) {
        super(continuation);
        this.wrapper = continuationWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, the Kotlin state-machine mark for a resumed call.
        this.label |= Integer.MIN_VALUE;
        return BaseDataProcessor.submitIfNotEmpty(this.wrapper, null, this);
    }
}
