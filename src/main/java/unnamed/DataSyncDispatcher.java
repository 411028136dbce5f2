package unnamed;

/**
 * What the synced repositories hand their sync requests to; ServiceLocator gives the app's one.
 */
public interface DataSyncDispatcher {
}
