package unnamed;

/** A sync request that TaskRunnable kind 8 hands to its SyncRequestHandler. */
public interface SyncRequest {
}
