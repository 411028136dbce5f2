package unnamed;

/** One capture to process (TaskRunnable kind 13): the request region it belongs to. */
public final class ProcessRequest {
    public final TransformedRegion region;

    public ProcessRequest(TransformedRegion region) {
        this.region = region;
    }
}
