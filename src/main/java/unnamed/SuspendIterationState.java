/*
 * Continuation state for an iteration that can suspend, keeping the iterator, a saved key and the
 * last result between resumptions. On resume it stores the result, sets the top bit of label and
 * calls FlowKt.emitAll again, passing itself.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

public final class SuspendIterationState extends CancellableCoroutine {
    public Iterator iterator;
    public Object result;
    public Serializable savedKey;
    public int label;

    public SuspendIterationState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return kotlinx.coroutines.flow.FlowKt.emitAll(null, (kotlinx.coroutines.flow.Flow) null, this);
    }
}
