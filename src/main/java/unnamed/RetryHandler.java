package unnamed;

import kotlin.coroutines.Continuation;

/** What RetryContinuation resumes: a handler whose suspend execute(first, second) it is the state machine of. */
public interface RetryHandler {
    Object execute(Object first, Object second, Continuation continuation);
}
