package unnamed;

/**
 * Base of IntIterator, which holds the index and source itself.
 */
public abstract class IntIteratorBase {
}
