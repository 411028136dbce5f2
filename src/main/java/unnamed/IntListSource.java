package unnamed;

/**
 * An indexed list of ints, read by IntIterator.
 */
public interface IntListSource {
    int get(int index);

    int size();
}
