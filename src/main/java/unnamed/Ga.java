package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Ga extends LogRequestBatch {
    public final List a;

    public Ga(ArrayList list) {
        this.a = list;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof LogRequestBatch) {
            return this.a.equals(((Ga) ((LogRequestBatch) obj)).a);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hash is the list hash XOR 1000003, which fits equals comparing only the list.
        return this.a.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return "BatchedLogRequest{logRequests=" + this.a + "}";
    }
}
