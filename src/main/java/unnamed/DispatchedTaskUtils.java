package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonExceptionsKt;

/**
 * The coroutine thread-context helpers and the JSON exception factories that the dispatched-task,
 * undispatched-coroutine and JSON copies call, on the real kotlinx functions.
 */
public final class DispatchedTaskUtils {
    /** The state updateThreadContext returns when the context has no thread elements. */
    public static final Object noThreadElements = ThreadContextKt.NO_THREAD_ELEMENTS;
    public static final Object NO_CONTEXT_STATE = ThreadContextKt.NO_THREAD_ELEMENTS;

    /** The callbacks a stream subscription without its own error and completion handlers gets (rx's defaults). */
    public static final io.reactivex.functions.Consumer<Throwable> errorCallback = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
    public static final io.reactivex.functions.Action completeCallback = io.reactivex.internal.functions.Functions.EMPTY_ACTION;

    private DispatchedTaskUtils() {
    }

    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        return ThreadContextKt.updateThreadContext(context, countOrElement);
    }

    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        ThreadContextKt.restoreThreadContext(context, oldState);
    }

    public static kotlinx.coroutines.UndispatchedCoroutine<?> updateUndispatchedCompletion(Continuation<?> continuation, CoroutineContext context, Object oldValue) {
        return CoroutineContextKt.updateUndispatchedCompletion(continuation, context, oldValue);
    }

    /**
     * Finds the project's undispatched coroutine among the callers of the continuation and hands it
     * the state to restore when it completes; null when there is none.
     */
    public static UndispatchedCoroutine findUndispatchedCoroutine(Continuation continuation, CoroutineContext context, Object oldValue) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        while (frame != null) {
            if (frame instanceof UndispatchedCoroutine) {
                UndispatchedCoroutine completion = (UndispatchedCoroutine) frame;
                completion.setThreadLocalState(context, oldValue);
                return completion;
            }
            frame = frame.getCallerFrame();
        }
        return null;
    }

    public static CoroutineContext newCoroutineContext(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    public static SerializationException jsonDecodingException(int offset, String message, CharSequence input) {
        return JsonExceptionsKt.JsonDecodingException(offset, message, input);
    }

    public static SerializationException invalidKind(SerialDescriptor keyDescriptor) {
        return JsonExceptionsKt.InvalidKeyKindException(keyDescriptor);
    }
}
