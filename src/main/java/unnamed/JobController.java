package unnamed;

/**
 * A job that takes completion handlers (coroutines' JobSupport.invokeOnCompletion, on the project's copy): the
 * handler runs when the job completes, or already when it starts cancelling if onCancelling is set; active false
 * asks that it runs at once on a job that is already done.
 */
public interface JobController extends CancelSignal {
    CompletionHandle createJob(boolean active, boolean onCancelling, CompletionCallback handler);
}
