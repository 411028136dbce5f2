/*
 * Coroutine block of arity two that flushes buffered events for a map UI model and then clears a
 * polyline's cancelled flag. apply builds a fresh instance bound to the given continuation through
 * create and runs it at once with Unit; invokeSuspend never suspends, so each call finishes in one
 * step. A null model skips the flush but still resets the flag.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CleanupContinuation extends SuspendLambdaBase implements BinaryOperation {
    public final EventBuffer owner;
    public final RoutePolyline session;
    public final MapViewUiModel state;

    public CleanupContinuation(MapViewUiModel mapViewUiModel, RoutePolyline routePolyline, EventBuffer eventBuffer, Continuation continuation) {
        super(2, continuation);
        this.state = mapViewUiModel;
        this.session = routePolyline;
        this.owner = eventBuffer;
    }

    @Override
    public final Object apply(Object source, Object continuation) {
        return ((CleanupContinuation) create((CoroutineScope) source, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The incoming value is ignored; the copy reuses the same model, polyline and buffer with
        // the new continuation.
        RoutePolyline routePolyline = this.session;
        EventBuffer eventBuffer = this.owner;
        return new CleanupContinuation(this.state, routePolyline, eventBuffer, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MapViewUiModel mapViewUiModel = this.state;
        if (mapViewUiModel != null) {
            this.owner.flushEvents(mapViewUiModel);
        }
        this.session.cancelled.set(false);
        return Unit.INSTANCE;
    }
}
