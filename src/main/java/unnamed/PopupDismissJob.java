/*
 * Suspend lambda that tears down a popup held in a StateBundle. It clears the animation on the
 * animated view, dismisses the PopupWindow, sets the AtomicBoolean in secondary to false and, when
 * a holder is present, marks its VerifyCodeFragment as dismissed. apply builds a fresh copy
 * through create and runs it at once with Unit; create copies only the owner.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import android.widget.PopupWindow;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class PopupDismissJob extends SuspendLambdaBase implements BinaryOperation {
    public final StateBundle owner;

    public PopupDismissJob(StateBundle stateBundle, Continuation continuation) {
        super(2, continuation);
        owner = stateBundle;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return ((PopupDismissJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PopupDismissJob(owner, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StateBundle stateBundle = owner;
        ((AnimatedViewHolder) stateBundle.quinary).animatedView.clearAnimation();
        ((PopupWindow) stateBundle.tertiary).dismiss();
        ((AtomicBoolean) stateBundle.secondary).set(false);
        // quaternary may be null; in that case no fragment is marked.
        MainHolder mainHolder = (MainHolder) stateBundle.quaternary;
        if (mainHolder != null) {
            ((VerifyCodeFragment) mainHolder.fragment).dismissed = true;
        }
        return Unit.INSTANCE;
    }
}
