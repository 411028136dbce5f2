/*
 * Holds a 64-bit value read as unsigned: compareTo uses unsigned order and toString prints
 * unsigned decimal, so -1 sorts above all others and prints as 18446744073709551615.
 */
package unnamed;

/**
 * Wrapper for unsigned long number
 */
public final class UnsignedLong implements Comparable {
    public final long value;

    public UnsignedLong(long value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object object) {
        return Long.compareUnsigned(value, ((UnsignedLong) object).value);
    }

    @Override
    public final boolean equals(Object object) {
        return object instanceof UnsignedLong && value == ((UnsignedLong) object).value;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public final String toString() {
        if (value >= 0L) {
            ExtensionRegistryDefaults.checkRadix(10);
            return Long.toString(value, 10);
        }
        // write value = 10a + b, where 0 <= b < 10
        long quotient = (value >>> 1) / 10 << 1;
        long remainder = value - quotient * 10;
        if (remainder >= 10) {
            remainder -= 10;
            quotient += 1;
        }
        ExtensionRegistryDefaults.checkRadix(10);
        String s = Long.toString(quotient, 10);
        ExtensionRegistryDefaults.checkRadix(10);
        s += Long.toString(remainder, 10);
        return s;
    }
}
