package unnamed;

/**
 * The listener a PlayCoreAdapter forwards a job's progress and its end to.
 */
public interface ProgressDispatcher extends ProgressListener, CompletionListener {
}
