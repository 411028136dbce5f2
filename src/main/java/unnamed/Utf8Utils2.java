/*
 * UTF-8 helpers: a processor chosen once at class load, a counter for the encoded length of a
 * CharSequence, and routines that pack the trailing bytes of an incomplete multi-byte sequence
 * into one int. The packing routines return -1 when a byte falls outside the accepted range.
 */
package unnamed;

public abstract class Utf8Utils2 {
    public static final ExceptionSuppressor processor;

    static {
        final ExceptionSuppressor processor2;
        // The choice is made once, so the same processor serves every later use in the process.
        if (UnsafeAccess.arrayOperationsSupported && UnsafeAccess.byteBufferOperationsSupported && !PlatformDetector.isAndroidRuntime()) {
            processor2 = new Utf8Processor(1);
        }
        else {
            processor2 = new Utf8Processor(0);
        }
        processor = processor2;
    }

    /**
     * n is the index just past the lead byte and n2 is the end, so n2 - n counts the bytes after
     * it. Counts of 0, 1 or 2 are handled and any other count throws AssertionError, so callers
     * must pass at most two following bytes.
     */
    public static int decodePartialCodePoint(final byte[] array, int n, final int n2) {
        final byte b = array[n - 1];
        final int n3 = n2 - n;
        // With no following byte the lead byte is returned as is (-30 stays -30), while a lead
        // byte above -12 gives -1.
        if (n3 == 0) {
            n = b;
            if (b > -12) {
                n = -1;
            }
            return n;
        }
        if (n3 == 1) {
            return combineTwoBytes(b, array[n]);
        }
        if (n3 == 2) {
            return combineThreeBytes(b, array[n], array[n + 1]);
        }
        throw new AssertionError();
    }

    /**
     * Starts from one byte per char and skips the ASCII prefix. It then adds (127 - c) >>> 31,
     * which is 1 for c from 0x80 to 0x7FF, and adds 2 for each char from 0x800 up; "aé€" gives 3 +
     * 1 + 2 = 6.
     */
    public static int encodedLength(final CharSequence charSequence) {
        final int length = charSequence.length();
        int i;
        for (i = 0; i < length && charSequence.charAt(i) < '\u0080'; ++i) {}
        int j = length;
        while (i < length) {
            final char char1 = charSequence.charAt(i);
            if (char1 < '\u0800') {
                j += 127 - char1 >>> 31;
                ++i;
            }
            else {
                int n = charSequence.length();
                int k = 0;
                for (; i < n; ++i) {
                    final char char2 = charSequence.charAt(i);
                    if (char2 < '\u0800') {
                        k += 127 - char2 >>> 31;
                    }
                    else {
                        k += 2;
                        // A surrogate must begin a valid pair: a codePointAt result below 65536
                        // means it is unpaired, and the method throws. For a pair the low
                        // surrogate is skipped, so the two chars count 2 + 2 = 4 bytes.
                        if ('\ud800' <= char2 && char2 <= '\udfff') {
                            if (Character.codePointAt(charSequence, i) < 65536) {
                                throw new UnpairedSurrogateException(i, n);
                            }
                            ++i;
                        }
                    }
                }
                j += k;
                break;
            }
        }
        // A total below length means the int count wrapped past its maximum, so the message adds
        // 2^32 to show the true total.
        if (j >= length) {
            return j;
        }
        throw new IllegalArgumentException("UTF-8 length does not fit in int: " + (j + 4294967296L));
    }

    /**
     * Packs up to three bytes into one int by XOR, with the second shifted left 8 bits and the
     * third 16, after rejecting a lead byte above -12 or a following byte above -65 with -1.
     */
    public static int combineThreeBytes(final int n, final int n2, final int n3) {
        if (n > -12 || n2 > -65 || n3 > -65) {
            return -1;
        }
        return (n ^ n2 << 8 ^ n3 << 16);
    }

    public static int combineTwoBytes(final int n, final int n2) {
        if (n > -12 || n2 > -65) {
            return -1;
        }
        return (n ^ n2 << 8);
    }
}
