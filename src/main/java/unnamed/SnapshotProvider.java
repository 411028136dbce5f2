package unnamed;

/**
 * Single-method source of a Snapshot, so a lambda can implement it.
 */
public interface SnapshotProvider {

    Snapshot getSnapshot();
}
