package unnamed;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import androidx.camera.core.impl.utils.futures.Futures;

import com.facebook.common.internal.Preconditions;
import com.google.android.gms.location.Priority;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

/**
 * The static helpers that the library copies reach under this one name, each handing on to the library member that
 * does the work: CameraX's future chaining (the surface processor's input, the AE precapture trigger), the identity
 * transform of CameraMetadataHolder kind 10, Fresco's state checks (memory cache entries, disk cache files), the
 * location request's priority check and the coroutine machinery (undispatched start, uncaught exceptions).
 */
public final class CoroutineFailureHandler {
    /** Hands a future's result on unchanged (CameraMetadataHolder kind 10, the completer side of a propagated future). */
    public static final ResultTransform defaultTransform = input -> input;

    /** The clock source of the upload scheduler's config (MultiCallback kind 1's get): a wall clock. */
    public static final ValueProvider defaultHandler = Clock::new;

    private CoroutineFailureHandler() {
    }

    /** The future of the function's future for the input's result, run on the executor. */
    public static ForwardingFuture transform(ListenableFuture input, AsyncFunction function, Executor executor) {
        return ForwardingFuture.wrap(Futures.transformAsync(input, function, executor));
    }

    /** transform under the name the preview-stream flow (TaskRunnable kind 7) chains its wait step by. */
    public static ForwardingFuture catching(ListenableFuture input, AsyncFunction function, Executor executor) {
        return transform(input, function, executor);
    }

    /** The future of the function's value for the input's result, run on the executor. */
    public static ForwardingFuture catching(ListenableFuture input, androidx.arch.core.util.Function function, Executor executor) {
        return ForwardingFuture.wrap(Futures.transform(input, function, executor));
    }

    /**
     * A surface's termination future as one of the futures that the close of a no-op capture session waits on
     * together (DispatchTask3 kind 0): handed on as it is.
     */
    public static ListenableFuture wrap(ListenableFuture future) {
        return future;
    }

    /** A future that is already done with the value. */
    public static ListenableFuture immediate(Object value) {
        return Futures.immediateFuture(value);
    }

    public static void checkState(boolean expression) {
        Preconditions.checkState(expression);
    }

    public static void check(boolean expression) {
        Preconditions.checkState(expression);
    }

    /** A location request priority must be one of the Priority constants. */
    public static void checkPriority(int priority) {
        if (priority != Priority.PRIORITY_HIGH_ACCURACY && priority != Priority.PRIORITY_BALANCED_POWER_ACCURACY
                && priority != Priority.PRIORITY_LOW_POWER && priority != Priority.PRIORITY_PASSIVE) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
    }

    /** Runs the block in the coroutine's frame without dispatch; its result or COROUTINE_SUSPENDED. */
    public static Object startUndispatched(ScopeCoroutine coroutine, Object receiver, Function2 block) {
        return UndispatchedKt.startUndispatchedOrReturn(coroutine, receiver, block);
    }

    /** An exception no handler in the context took: the platform handlers, then the thread's own. */
    public static void handleUncaught(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }
}
