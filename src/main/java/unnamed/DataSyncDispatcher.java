package unnamed;

/**
 * What the synced repositories hand their sync requests to; ServiceLocator gives the app's one.
 */
public interface DataSyncDispatcher {
    /** Syncs the repository's list; what arrives goes to its onBatchReceived. */
    void requestSync(BaseSyncRepository<?> repository, boolean force);
}
