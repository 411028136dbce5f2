package unnamed;

/**
 * A trip's data collector as a sensor source sees it: the source is told when one closes (PlaybackSource.onClose,
 * which SensorLocationSource implements). Nothing in the tree calls a member on it.
 */
public interface DataCollector {
}
