package unnamed;

import kotlin.coroutines.Continuation;

/** What ContinuationImpl2 resumes: a task whose suspend execute(value) it is the state machine of. */
public interface SuspendTask {
    Object execute(HeldValue value, Continuation continuation);
}
