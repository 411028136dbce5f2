/*
 * Memory accessor on top of sun.misc.Unsafe that adds boolean, byte, float and double access at an
 * offset in a target object. Byte-sized reads and writes go through UnsafeHelper, whose big- or
 * little-endian helper is picked by UnsafeHelper.IS_BIG_ENDIAN, and a boolean is stored as one
 * byte. Floats and doubles travel as raw bit patterns through the base class's int and long
 * accessors. Getters take the offset first and setters take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessorBase {
    /**
     * Set once at construction; every method switches on it, with 0 as its own case and any other
     * value taking the default branch.
     */
    public final int kind;

    public UnsafeMemoryAccessor(Unsafe unsafe, int kind) {
        super(unsafe);
        this.kind = kind;
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        switch (kind) {
            case 0:
                // IS_BIG_ENDIAN is read on each call; any non-zero byte reads as true, so a stored
                // 2 also gives true.
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    return UnsafeHelper.getByteBigEndian(offset, target) != 0;
                } else {
                    return UnsafeHelper.getByteLittleEndian(offset, target) != 0;
                }
            default:
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    return UnsafeHelper.getByteBigEndian(offset, target) != 0;
                } else {
                    return UnsafeHelper.getByteLittleEndian(offset, target) != 0;
                }
        }
    }

    @Override
    public final byte getByte(long offset, Object target) {
        switch (kind) {
            case 0:
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    return UnsafeHelper.getByteBigEndian(offset, target);
                } else {
                    return UnsafeHelper.getByteLittleEndian(offset, target);
                }
            default:
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    return UnsafeHelper.getByteBigEndian(offset, target);
                } else {
                    return UnsafeHelper.getByteLittleEndian(offset, target);
                }
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        switch (kind) {
            case 0:
                // Reads eight bytes as a long through getLong and reinterprets the bits as a
                // double.
                return Double.longBitsToDouble(this.getLong(offset, target));
            default:
                return Double.longBitsToDouble(this.getLong(offset, target));
        }
    }

    @Override
    public final float getFloat(long offset, Object target) {
        switch (kind) {
            case 0:
                // Same scheme with four bytes through getInt; for example, int bits 0x3F800000
                // read back as 1.0f.
                return Float.intBitsToFloat(this.getInt(offset, target));
            default:
                return Float.intBitsToFloat(this.getInt(offset, target));
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        switch (kind) {
            case 0:
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    // true is stored as 1 and false as 0, which getBoolean reads back as the same
                    // value.
                    UnsafeHelper.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeHelper.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }
                return;
            default:
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    UnsafeHelper.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
                } else {
                    UnsafeHelper.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
                }
                return;
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        switch (this.kind) {
            case 0:
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    // Uses the same IS_BIG_ENDIAN choice as getByte.
                    UnsafeHelper.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeHelper.putByteLittleEndian(target, offset, value);
                }
                return;
            default:
                if (UnsafeHelper.IS_BIG_ENDIAN) {
                    UnsafeHelper.putByteBigEndian(target, offset, value);
                } else {
                    UnsafeHelper.putByteLittleEndian(target, offset, value);
                }
                return;
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        switch (kind) {
            case 0:
                // Double.doubleToLongBits maps every NaN to one bit pattern, so distinct NaN
                // payloads all read back as the same NaN.
                this.putLong(target, offset, Double.doubleToLongBits(value));
                break;
            default:
                this.putLong(target, offset, Double.doubleToLongBits(value));
                break;
        }
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        switch (kind) {
            case 0:
                // Stores the float's int bits through putInt, which getFloat turns back with
                // Float.intBitsToFloat.
                this.putInt(target, offset, Float.floatToIntBits(value));
                break;
            default:
                this.putInt(target, offset, Float.floatToIntBits(value));
                break;
        }
    }
}
