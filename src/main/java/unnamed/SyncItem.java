package unnamed;

/**
 * An item that a sync repository fetches and keeps: it names itself by its server id.
 */
public interface SyncItem {
    String getSyncId();
}
