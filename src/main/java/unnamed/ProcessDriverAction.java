package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that makes the activated driver the active session (ConnectionNotifier.onAuthResult launches it on
 * APPROVED): the session controller's holder becomes that driver's session, stored in active_session as
 * ActiveSessionLoader stores a new one; the session's set-up follows (AppBootstrap.init, as SessionController.startSession
 * runs it for a stored session: the core config, the workers); then the listener hears that no failure came (null).
 */
public final class ProcessDriverAction extends SuspendLambdaBase implements BinaryOperation {
    public final SessionController owner;
    public final ValueWrapper driverId;
    public final ActivationListener listener;

    public ProcessDriverAction(SessionController owner, ValueWrapper driverId, ActivationListener listener, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.driverId = driverId;
        this.listener = listener;
    }

    @Override
    public final Object apply(Object source, Object continuation) {
        return ((ProcessDriverAction) create((CoroutineScope) source, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProcessDriverAction(this.owner, this.driverId, this.listener, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DrivingStatsLoader session = new DrivingStatsLoader((String) this.driverId.value, EnabledState.ENABLED.value(), System.currentTimeMillis());
        this.owner.holder = session;
        ItemStoreHolder.insertItem(session);
        AppBootstrap.INSTANCE.init();
        this.listener.onResult(null);
        return Unit.INSTANCE;
    }
}
