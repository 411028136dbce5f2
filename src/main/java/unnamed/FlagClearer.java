/*
 * Supplies a value chosen by kind from static context fields. Kind 0 gives a Double, kinds 1 and 2
 * give strings, kind 3 gives a long narrowed to int, and any other kind gives a Boolean. Each case
 * first calls getClass on the thread-local context object, which fails on null before the value is
 * read. A static helper resets the flag of a FlagHolder reached by field offset.
 */
package unnamed;

public final class FlagClearer implements ValueSupplier {

    public final int kind;

    public FlagClearer(int mode) {
        kind = mode;
    }

    /**
     * Reads the FlagHolder stored at the given field offset of instance and sets its value to
     * false only when it is true.
     */
    public static void clearFlag(long offset, Object instance) {
        FlagHolder holder = (FlagHolder) UnsafeAccess.getObject(offset, instance);
        if (holder.value)
            holder.value = false;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0: {
                ((DoubleContext) DoubleContextHolder.threadLocal.get()).getClass();
                Double value = (Double) DoubleContext.value.get();
                // getClass works as a null check, so a null Double throws NullPointerException
                // instead of being returned.
                value.getClass();
                return value;
            }
            case 1: {
                ((StringContext) StringContextHolder.threadLocal.get()).getClass();
                return (String) StringContext.nameValue.get();
            }
            case 2: {
                ((StringContext) StringContextHolder.threadLocal.get()).getClass();
                return (String) StringContext.valueValue.get();
            }
            case 3: {
                ((StringContext) StringContextHolder.threadLocal.get()).getClass();
                // Unboxing throws on a null Long, and the narrowing keeps only the low 32 bits;
                // for example, 4294967297L becomes 1.
                return (int) ((Long) StringContext.longValue.get()).longValue();
            }
            default: {
                ((BooleanContext) BooleanContextHolder.threadLocal.get()).getClass();
                Boolean value = (Boolean) BooleanContext.value.get();
                value.getClass();
                return value;
            }

        }
    }
}
