package unnamed;

import kotlin.coroutines.Continuation;

/** What SuspendContinuation resumes: a source whose suspend await() it is the state machine of. */
public interface ReactiveSource {
    Object await(Continuation continuation);
}
