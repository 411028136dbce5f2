/*
 * Growable short buffer: buffer holds the capacity, position counts the values written, and
 * getValue returns a copy trimmed to position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class ShortArrayBuilder extends Counter {

    public short[] buffer;

    public int position;

    @Override
    public final Object getValue() {
        short[] sArr = this.buffer;
        int i = this.position;
        // A copy, so later writes to the buffer leave arrays already returned unchanged.
        short[] copyOf = Arrays.copyOf(sArr, i);
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public final void setCount(int i) {
        short[] sArr = this.buffer;
        // Ensures capacity only and leaves position unchanged; growth at least doubles, so length
        // 8 asked for 10 becomes 16, while asked for 40 it becomes 40.
        if (sArr.length < i) {
            int length = sArr.length * 2;
            short[] copyOf = Arrays.copyOf(sArr, i < length ? length : i);
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override
    public final int getCount() {
        return this.position;
    }
}
