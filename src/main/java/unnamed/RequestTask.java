package unnamed;

/**
 * One task of a request (HttpRequest.getTasks): cancel marks it cancelled, so that it does no more work. A failed
 * task's error handler (MultiPurposeAdapter) cancels it and the tasks listed before it.
 */
public final class RequestTask {
    public final HttpRequest request;
    public volatile boolean cancelled;

    public RequestTask(HttpRequest request) {
        this.request = request;
    }

    public void cancel() {
        cancelled = true;
    }
}
