package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

/**
 * The progress popup's shortest showing time (SessionController kind 4, showProgressDialog): waits the given
 * milliseconds (NetworkViewModel.postDelay sends 1000), then sets the controller's dataStore flag; when the load has
 * already ended (its cache flag), the popup is hidden now.
 */
public final class ProgressJob extends SuspendLambdaBase implements BinaryOperation {
    public final int delayMillis;
    public final SessionController controller;
    public int label;

    public ProgressJob(int delayMillis, SessionController controller, Continuation continuation) {
        super(2, continuation);
        this.delayMillis = delayMillis;
        this.controller = controller;
    }

    @Override
    public final Object apply(Object scope, Object continuation) {
        return ((ProgressJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ProgressJob(this.delayMillis, this.controller, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                this.label = 1;
                if (DelayKt.delay(this.delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        ((AtomicBoolean) this.controller.dataStore).set(true);
        if (((AtomicBoolean) this.controller.cache).get()) {
            ((ProgressPopup) this.controller.holder).hidePopup();
        }
        return Unit.INSTANCE;
    }
}
