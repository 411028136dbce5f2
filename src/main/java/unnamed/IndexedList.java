package unnamed;

import java.util.RandomAccess;

/**
 * RandomAccess tells generic algorithms that index access is fast.
 */
public abstract class IndexedList extends AbstractList3 implements RandomAccess, ListMarker {
}
