/*
 * Builds pool parameters whose maximum is sized from the JVM heap limit.
 */
package unnamed;

import android.util.SparseIntArray;

public abstract class PoolParamsFactory {

    public static final SparseIntArray EMPTY_INT_MAP = new SparseIntArray(0);

    public static final IndexRange createPoolParams() {
        int i = (int) Math.min(Runtime.getRuntime().maxMemory(), (long) Integer.MAX_VALUE);
        // maxMemory is capped at Integer.MAX_VALUE; above 16777216 bytes the pool gets three
        // quarters, otherwise half. Example: 268435456 gives 201326592.
        int max = i > 16777216 ? (i / 4) * 3 : i / 2;
        SparseIntArray sparseIntArray = EMPTY_INT_MAP;
        return new IndexRange(0, max, sparseIntArray, -1);
    }
}
