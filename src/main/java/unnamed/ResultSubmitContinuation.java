/*
 * Two-argument coroutine block that hands a stored upload result to a stored callback. apply
 * builds a fresh copy bound to the given continuation and runs its body at once with Unit; the
 * body never suspends.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ResultSubmitContinuation extends SuspendLambdaBase implements BinaryOperation {

    public final StateHolder holder;

    public ResultSubmitContinuation(StateHolder stateHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = stateHolder;
    }

    @Override // unnamed.BinaryOperation
    public final Object apply(Object obj, Object obj2) {
        return ((ResultSubmitContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // unnamed.SuspendingBlock
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResultSubmitContinuation(this.holder, continuation);
    }

    @Override // unnamed.SuspendingBlock
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons marker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the coroutine was resumed with a failure, this rethrows it before anything is
        // delivered.
        ResultKt.throwOnFailure(obj);
        StateHolder stateHolder = this.holder;
        ResultCallback callback = (ResultCallback) stateHolder.secondary;
        // With no callback nothing happens; with a callback set, the result must already be
        // stored, or an UninitializedPropertyAccessException naming res is thrown.
        if (callback != null) {
            UploadResult result = (UploadResult) stateHolder.primary;
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("res");
                throw null;
            }
            callback.deliver(result);
        }
        return Unit.INSTANCE;
    }
}
