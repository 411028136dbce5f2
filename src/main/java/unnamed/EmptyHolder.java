package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

/**
 * A coroutine job (the library's JobImpl) under an optional parent, whose child failures go through isRetryable:
 * true (the default) cancels this job with them, false keeps it running, as a supervisor does.
 */
public class EmptyHolder extends JobImpl {
    public EmptyHolder(Job parent) {
        super(parent);
    }

    public boolean isRetryable(Throwable th) {
        return true;
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return isRetryable(cause) && super.childCancelled(cause);
    }
}
