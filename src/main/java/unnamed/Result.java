/*
 * Immutable wrapper that compares by its value. Two Results are equal when their values are equal,
 * with null equal to null. The hash is the value's hash, or 0 for null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class Result {

    public static final ResultCompanion EMPTY = new ResultCompanion();

    public final Object value;

    public Result(Object obj) {
        this.value = obj;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Result) {
            if (!Intrinsics.areEqual(this.value, ((Result) other).value)) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Object current;
        return (current = this.value) == null ? 0 : current.hashCode();
    }

    @Override
    public String toString() {
        String text;
        // A ClosedCause prints as itself; anything else prints wrapped, e.g. "Value(5)" or
        // "Value(null)".
        if (this.value instanceof ClosedCause) {
            text = this.value.toString();
        } else {
            Object current = this.value;
            text = "Value(" + current + ")";
        }

        return text;
    }
}
