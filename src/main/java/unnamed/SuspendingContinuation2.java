/*
 * Resumption point for SampleEmitter.emit. invokeSuspend saves the resumed value, sets the top bit
 * of label while keeping its lower bits, then calls emit again with this same continuation and
 * returns whatever emit returns.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation2 extends CancellableCoroutine {
    public Object result;
    public int label;
    public final SampleEmitter emitter;

    public SuspendingContinuation2(SampleEmitter emitter, Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
