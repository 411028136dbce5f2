package unnamed;

/**
 * Supplies a value on demand. What it returns depends on each implementation.
 */
public interface ValueProvider3 {
    Object getValue();
}
