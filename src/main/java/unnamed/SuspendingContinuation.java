/*
 * Continuation that stores the value it resumes with and calls back into the flow's saveValue,
 * passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingContinuation extends CancellableCoroutine {
    public BaseSyncHandler handler;
    public Object isRealServer;
    public Object routingKey;
    public int label;
    public final BaseSyncHandler flow;

    public SuspendingContinuation(BaseSyncHandler flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.routingKey = result;
        // The result goes to routingKey and label's top bit is set before saveValue is called
        // again with null.
        this.label |= Integer.MIN_VALUE;
        return this.flow.saveValue(null, this);
    }
}
