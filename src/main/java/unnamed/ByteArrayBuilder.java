/*
 * Collects bytes in a growable array: setCount grows the array ahead of writes, and getValue
 * returns only the first size bytes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class ByteArrayBuilder extends Counter {
    public byte[] buffer;
    public int size;

    @Override
    public final Object getValue() {
        // The copy is trimmed to size and detached from buffer, so later growth or writes do not
        // change it; e.g. buffer length 16 and size 5 give 5 bytes.
        byte[] array = Arrays.copyOf(this.buffer, this.size);
        Intrinsics.checkNotNullExpressionValue(array, "copyOf(...)");
        return array;
    }

    @Override
    public final int getCount() {
        return this.size;
    }

    // Grows the buffer to at least the given capacity, doubling when that is larger.
    @Override
    public final void setCount(int count) {
        byte[] current = this.buffer;
        if (current.length < count) {
            int countDoubled = current.length * 2;
            // For example, with length 8, a count of 10 grows the buffer to 16 and a count of 20
            // grows it to 20; a count of 8 or less leaves it as is.
            int countFinal = count < countDoubled ? countDoubled : count;
            byte[] grown = Arrays.copyOf(current, countFinal);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(...)");
            this.buffer = grown;
        }
    }
}
