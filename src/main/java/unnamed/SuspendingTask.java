package unnamed;

import kotlin.coroutines.Continuation;

/** What SuspendContinuation2 resumes: a task whose suspend execute() it is the state machine of. */
public interface SuspendingTask {
    Object execute(Continuation continuation);
}
