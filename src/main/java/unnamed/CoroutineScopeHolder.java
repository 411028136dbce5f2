/*
 * Wraps a coroutine context so it can be closed like a resource. close cancels the context's Job
 * if there is one and does nothing otherwise. getSource returns the same context, and the
 * constructor rejects null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;

public final class CoroutineScopeHolder implements AutoCloseable, Source {

    public final CoroutineContext coroutineContext;

    public CoroutineScopeHolder(CoroutineContext coroutineContext) {
        Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void close() {
        Job.Key jobKey = Job.Key;
        Job job = (Job) this.coroutineContext.get(jobKey);
        if (job != null) {
            // A null cause cancels the job without a specific exception.
            job.cancel(null);
        }
    }

    @Override
    public CoroutineContext getSource() {
        return this.coroutineContext;
    }
}
