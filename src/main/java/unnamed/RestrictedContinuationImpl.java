package unnamed;

import kotlin.coroutines.Continuation;

public abstract class RestrictedContinuationImpl extends ContinuationBase {
    public RestrictedContinuationImpl(Continuation continuation) {
        super(continuation);
        // A null continuation is accepted. Any other continuation must carry the empty context, or
        // construction throws.
        if (continuation != null && continuation.getContext() != EmptyContext.instance) {
            throw new IllegalArgumentException(
                    "Coroutines with restricted suspension must have EmptyCoroutineContext".toString());
        }
    }

    @Override
    public final ContextElement getContext() {
        return EmptyContext.instance;
    }
}
