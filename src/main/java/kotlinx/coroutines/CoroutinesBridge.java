package kotlinx.coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import unnamed.LibraryFields;

/**
 * Hands the project's copy of kotlinx-coroutines' getOrCreateCancellableContinuation (AppUtils2) on to the library's
 * own internals, which Kotlin code outside the library cannot name. The atomic slots are the library's own updaters.
 */
@SuppressWarnings("unchecked")
public final class CoroutinesBridge {
    /** DispatchedContinuation's reusable CancellableContinuationImpl slot. */
    public static final AtomicReferenceFieldUpdater<Object, Object> reusableContinuationUpdater =
            (AtomicReferenceFieldUpdater<Object, Object>) LibraryFields.get(DispatchedContinuation.class,
                    "_reusableCancellableContinuation$FU");
    /** CancellableContinuationImpl's state. */
    public static final AtomicReferenceFieldUpdater<Object, Object> stateUpdater =
            (AtomicReferenceFieldUpdater<Object, Object>) LibraryFields.get(CancellableContinuationImpl.class, "_state$FU");
    /** CancellableContinuationImpl's decision and index word. */
    public static final AtomicIntegerFieldUpdater<Object> decisionAndIndexUpdater =
            (AtomicIntegerFieldUpdater<Object>) LibraryFields.get(CancellableContinuationImpl.class, "_decisionAndIndex$FU");
    public static final Object REUSABLE_CLAIMED = DispatchedContinuationKt.REUSABLE_CLAIMED;
    public static final Object ACTIVE = Active.INSTANCE;

    private CoroutinesBridge() {
    }

    public static boolean isInstance(Object continuation) {
        return continuation instanceof DispatchedContinuation;
    }

    public static <T> CancellableContinuation<T> newContinuation(int resumeMode, Continuation<T> delegate) {
        return new CancellableContinuationImpl<>(delegate, resumeMode);
    }

    /** A CompletedContinuation state's idempotentResume, else null. */
    public static Object idempotentResume(Object state) {
        return state instanceof CompletedContinuation ? ((CompletedContinuation) state).idempotentResume : null;
    }

    public static void detachChild(CancellableContinuation<?> continuation) {
        ((CancellableContinuationImpl<?>) continuation).detachChild$kotlinx_coroutines_core();
    }
}
