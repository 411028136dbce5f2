package unnamed;

/**
 * Produces a value on demand.
 */
public interface ValueProvider {
    Object get();
}
