/*
 * Growable buffer of longs: b() enlarges the values array when needed, a() wraps a copy of the
 * first size entries, and d() reports size.
 */
package unnamed;

import java.util.Arrays;

public final class MutableLongList extends am0 {
    public long[] values;
    public int size;

    @Override
    public final Object a() {
        long[] copyOf = Arrays.copyOf(this.values, this.size);
        YX.i(copyOf, "copyOf(...)");
        return new JM0(copyOf);
    }
    @Override
    public final void b(int i) {
        long[] current = this.values;
        // Grows only when the capacity is below i, to the larger of i and double the old length;
        // e.g. length 4 with i 5 gives 8, and with i 10 gives 10.
        if (current.length < i) {
            int length = current.length * 2;
            if (i < length) {
                i = length;
            }
            long[] copyOf = Arrays.copyOf(current, i);
            YX.i(copyOf, "copyOf(...)");
            this.values = copyOf;
        }
    }
    @Override
    public final int d() {
        return this.size;
    }
}
