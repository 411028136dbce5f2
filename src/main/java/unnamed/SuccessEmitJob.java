/*
 * Suspend lambda that sets the owner's state LiveData to ResultState.SUCCESS and finishes without
 * suspending. apply builds a new instance through create with the given continuation and runs it
 * at once with Unit, and create copies only the owner.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SuccessEmitJob extends SuspendLambdaBase implements BinaryOperation {
    public final StateOwner owner;

    public SuccessEmitJob(StateOwner stateOwner, Continuation continuation) {
        super(2, continuation);
        this.owner = stateOwner;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((SuccessEmitJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuccessEmitJob(this.owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows if the resumed value is a failure, so a failed start never
        // publishes SUCCESS.
        ResultKt.throwOnFailure(obj);
        this.owner.stateLiveData.setValue(ResultState.SUCCESS);
        return Unit.INSTANCE;
    }
}
