package unnamed;

/**
 * Key that a SparseTrie stores level by level: segmentAt(i) gives the child index of level i.
 */
public interface RouteKey {
    int segmentAt(int index);
}
