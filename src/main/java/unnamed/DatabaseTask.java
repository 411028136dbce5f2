package unnamed;

/**
 * Work run against the event store's database inside one transaction; returns its result.
 */
public interface DatabaseTask {
    Object runInBackground();
}
