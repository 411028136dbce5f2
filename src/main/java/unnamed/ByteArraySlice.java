/*
 * A window of length bytes starting at offset inside a shared byte array, read with or without a
 * bounds check.
 */
package unnamed;

public final class ByteArraySlice extends ByteArraySequence {
    public final int offset;
    public final int length;

    public ByteArraySlice(byte[] bArr, int i, int i2) {
        super(bArr);
        // Rejects a window that does not fit inside the array before either field is set.
        ByteSequence.checkBounds(i, i + i2, bArr.length);
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final byte byteAt(int offset) {
        int length = this.length;
        // One sign test covers both bounds, because the OR is negative when offset < 0 or offset
        // >= length; e.g. length 4 and offset 4 give 4 - 5 = -1, so it throws.
        if ((length - (offset + 1) | offset) < 0) {
            if (offset < 0) {
                throw new ArrayIndexOutOfBoundsException(HashUtils.prefixed(offset, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(ErrorMessages.join(offset, length, "Index > length: ", ", "));
        }
        return this.bytes[this.offset + offset];
    }

    @Override
    public final void copyTo(byte[] target, int start) {
        System.arraycopy(this.bytes, this.offset, target, 0, start);
    }

    /**
     * No range check, so callers keep index within 0 to length - 1.
     */
    @Override
    public final byte unsafeByteAt(int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final int size() {
        return this.length;
    }
}
