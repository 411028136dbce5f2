package unnamed;

/**
 * Base of NoOpEntry; it adds no state or behaviour of its own.
 */
public abstract class BaseEntry {
}
