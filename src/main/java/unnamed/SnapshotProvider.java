package unnamed;

/**
 * Single-method source of a ModelStore, so a lambda can implement it.
 */
public interface SnapshotProvider {

    ModelStore getSnapshot();
}
