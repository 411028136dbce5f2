/*
 * Base for continuations of restricted suspend functions: the constructor rejects any completion
 * whose context is not the empty context, and getContext always reports the empty context.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;

public abstract class RestrictedContinuationImpl extends BaseContinuationImpl {
    public RestrictedContinuationImpl(Continuation continuation) {
        super(continuation);
        // A null completion is allowed; the comparison is by identity, so only the
        // EmptyContext.instance singleton passes.
        if (continuation != null && continuation.getContext() != EmptyContext.instance) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final CoroutineContext getContext() {
        return EmptyContext.instance;
    }
}
