/*
 * Typed field access through sun.misc.Unsafe: each method forwards to the Unsafe call of the same
 * name for the given object and offset. The getters take (offset, target) and the setters take
 * (target, offset, value), while Unsafe always takes the object first, so the getter arguments are
 * swapped on the way through.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor2 extends UnsafeAccessorBase {

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        unsafe.putBoolean(target, offset, value);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        return unsafe.getBoolean(target, offset);
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        unsafe.putByte(target, offset, value);
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        unsafe.putFloat(target, offset, value);
    }

    @Override
    public final byte getByte(long offset, Object target) {
        return unsafe.getByte(target, offset);
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        unsafe.putDouble(target, offset, value);
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return unsafe.getFloat(target, offset);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return unsafe.getDouble(target, offset);
    }

    /**
     * The Unsafe instance is passed to the base class, which holds it as the unsafe field used
     * above.
     */
    public UnsafeMemoryAccessor2(Unsafe unsafe) {
        super(unsafe);
    }
}
