/*
 * Coroutine lambda that starts a plan-info request when invoked. apply builds a fresh instance and
 * runs its body directly. The body never suspends and always returns Unit.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class PlanInfoFetcher extends SuspendLambdaBase
        implements BinaryOperation {

    @Override
    public final Object apply(Object source, Object continuation) {
        // create does not keep the source argument.
        PlanInfoFetcher fetcher = (PlanInfoFetcher) create((Source) source, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        fetcher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PlanInfoFetcher(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result is a failure.
        ResultKt.throwOnFailure(result);
        AppServices services = AppServices.INSTANCE;
        PlanInfoApi api = new PlanInfoApi(AppServices.getNetworkManager(), 1);
        AppServices.getNetworkManager().newRequest(RequestType2.JSON).setPath("/plan_info");
        // The outcome of the fetch arrives through the listener, not through this method's return
        // value.
        api.fetchPlanInfo(new TripListener2(22));
        return Unit.INSTANCE;
    }

    public PlanInfoFetcher(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
