/*
 * Keeps doubles in a backing array that may be longer than the logical size. getValue returns a
 * copy trimmed to size. setCount only grows the capacity of values and leaves size as it is.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class DoubleArrayBuffer extends Counter {
    public double[] values;
    public int size;

    @Override
    public final Object getValue() {
        // The copy has exactly size elements, so later writes into values do not show up in the
        // returned array.
        double[] copy = Arrays.copyOf(values, size);
        Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
        return copy;
    }

    @Override
    public final void setCount(int newSize) {
        if (values.length < newSize) {
            double[] copy;
            int length;
            double[] doublesArray = values;
            // Capacity at least doubles. For example, length 4 with newSize 6 grows to 8, while
            // newSize 10 grows straight to 10.
            if (newSize < doublesArray.length * 2) {
                length = doublesArray.length * 2;
            } else {
                length = newSize;
            }
            copy = Arrays.copyOf(doublesArray, length);
            Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
            values = copy;
        }
    }

    @Override
    public final int getCount() {
        return size;
    }
}
