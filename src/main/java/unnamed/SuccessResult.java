/*
 * Holds a successful parse value, with equality, hashing and text all based only on that value,
 * which may be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessResult extends ParseResult {
    public final Object data;

    public SuccessResult(Object obj) {
        this.data = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        // Null-safe: two results holding null are equal.
        if (!Intrinsics.areEqual(this.data, successResult.data)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.data;
        // A null value hashes to 0, which stays consistent with equals treating two nulls as
        // equal.
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(data=" + this.data + ")";
    }
}
