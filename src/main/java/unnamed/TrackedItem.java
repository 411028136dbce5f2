package unnamed;

/**
 * An item an {@link ItemSink} keeps: added, updated and removed by identity; the sink reads nothing else of it.
 */
public interface TrackedItem {
}
