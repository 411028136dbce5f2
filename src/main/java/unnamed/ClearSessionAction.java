package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspend block that clears the stored session data (ConnectionNotifier.onAuthResult launches it, kind 2, when
 * another driver than the active session's one signs in): the app database's tables, through the active_session
 * store's database.
 */
public final class ClearSessionAction extends SuspendLambdaBase implements BinaryOperation {
    public final int kind;

    public ClearSessionAction(int kind, Continuation continuation) {
        super(2, continuation);
        this.kind = kind;
    }

    @Override
    public final Object apply(Object source, Object continuation) {
        return ((ClearSessionAction) create((CoroutineScope) source, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClearSessionAction(this.kind, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ActiveSessionDao dao = (ActiveSessionDao) ItemStoreHolder.storeLazy.getValue();
        if (dao != null) {
            dao.database.clearAllTables();
        }
        return Unit.INSTANCE;
    }
}
