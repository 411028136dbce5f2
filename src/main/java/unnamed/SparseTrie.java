/*
 * A trie whose edges are int segments of a RouteKey, with each node's children held in a
 * SparseArray. insert(key, i, i2) walks or creates one child per segment from i through i2 and
 * stores the key at the last node. For example, insert(k, 0, 2) sets value on root→seg0→seg1→seg2.
 */
package unnamed;

import android.util.SparseArray;

public final class SparseTrie {
    public final SparseArray children;
    public RouteKey value;

    public SparseTrie(int i) {
        this.children = new SparseArray(i);
    }

    public final void insert(RouteKey routeKey, int i, int i2) {
        int maxSegments = routeKey.segmentAt(i);
        SparseArray sparseArray = this.children;
        SparseTrie sparseTrie = sparseArray == null ? null : (SparseTrie) sparseArray.get(maxSegments);
        if (sparseTrie == null) {
            sparseTrie = new SparseTrie(1);
            int maxSegments2 = routeKey.segmentAt(i);
            this.children.put(maxSegments2, sparseTrie);
        }
        // Recursion stops once i reaches i2, so i2 is the inclusive last segment index.
        if (i2 > i) {
            sparseTrie.insert(routeKey, i + 1, i2);
        } else {
            sparseTrie.value = routeKey;
        }
    }
}
