/*
 * A two-argument suspend lambda that launches a SyncAction on the repository's own coroutine scope
 * and returns Unit without waiting for that work. apply builds a fresh instance for the given
 * continuation through create and runs invokeSuspend on it at once with Unit. create copies only
 * the target into each new instance.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class ConnectionLaunchJob extends SuspendLambdaBase implements BinaryOperation {

    public final UpdateEvent target;

    public ConnectionLaunchJob(UpdateEvent user, Continuation continuation) {
        super(2, continuation);
        this.target = user;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((ConnectionLaunchJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConnectionLaunchJob(target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // target must really be a UserItemRepository, or this cast fails.
        UserItemRepository repository = (UserItemRepository) this.target;
        // getClass() serves as a null check and throws NullPointerException if target is null.
        repository.getClass();
        CoroutineLauncher.launchAsync(repository.coroutineScope, null, new SyncAction(repository, null), 3);
        return Unit.INSTANCE;
    }
}
