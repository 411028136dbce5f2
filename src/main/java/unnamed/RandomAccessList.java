package unnamed;

import java.util.RandomAccess;

/**
 * Implements RandomAccess so subclasses are treated as index-friendly lists.
 */
public abstract class RandomAccessList extends AbstractList3 implements RandomAccess, ListMarker {
}
