package unnamed;

/** Handles a SyncRequest (TaskRunnable kind 8). */
public interface SyncRequestHandler {
    void handle(SyncRequest request);
}
