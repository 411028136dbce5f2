/*
 * Value holder for a batch of log requests; equality, hashing and text all come from the one list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AutoValueBatchedLogRequest extends LogRequestBatch {
    public final List logRequests;

    /**
     * Stores the caller's list without copying it, so later changes to that list show up here.
     */
    public AutoValueBatchedLogRequest(ArrayList list) {
        this.logRequests = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBatch) {
            return this.logRequests.equals(((AutoValueBatchedLogRequest) obj).logRequests);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: an empty list hashes to 1, giving 1 ^ 1000003 = 1000002.
        return this.logRequests.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.logRequests + "}";
    }
}
