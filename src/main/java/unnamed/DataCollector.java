package unnamed;

/**
 * A trip's data collector as its sources see it: SessionController's provider hands one to the CollectorComponent it
 * builds, and a source is told when one closes (onClose). Nothing in the tree calls a member on it.
 */
public interface DataCollector {
}
