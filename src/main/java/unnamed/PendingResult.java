package unnamed;

/** A future that its owner completes with a result (TaskRunnable's default kind, WorkForegroundRunnable's pending). */
public interface PendingResult extends ListenableFuture {
    void setResult(Object result);
}
