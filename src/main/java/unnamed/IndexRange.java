/*
 * Holds an index range together with a sparse count table and a limit. The constructor rejects a
 * negative start or an end below the start with IllegalArgumentException, so (0,0) is accepted and
 * (3,2) is not.
 */
package unnamed;

import com.facebook.common.internal.Preconditions;

import android.util.SparseIntArray;

public final class IndexRange {
        public final int minIndex;
        public final int maxIndex;
        public final SparseIntArray sparseCounts;
        public final int limit;

        public IndexRange(int minIndex, int maxIndex, SparseIntArray sparseCounts, int limit) {
            Preconditions.checkArgument(minIndex >= 0 && maxIndex >= minIndex);
            this.minIndex = minIndex;
            this.maxIndex = maxIndex;
            this.sparseCounts = sparseCounts;
            this.limit = limit;
        }
    }
