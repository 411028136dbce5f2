/*
 * Property reference for the Integer isoDayOfWeek of DayOfWeekHolder, reading and writing it
 * through casts to the holder; ISO_DAY_OF_WEEK carries the JVM getter signature.
 */
package unnamed;

public final class IsoDayOfWeekProperty extends PropertyRef {
    public static final IsoDayOfWeekProperty ISO_DAY_OF_WEEK = new IsoDayOfWeekProperty(
            DayOfWeekHolder.class, "isoDayOfWeek", "getIsoDayOfWeek()Ljava/lang/Integer;");

    public IsoDayOfWeekProperty(Class<?> owner, String name, String signature) {
        super(owner, name, signature);
    }

    @Override
    public final Object get(Object receiver) {
        return ((DayOfWeekHolder) receiver).getIsoDayOfWeek();
    }

    /**
     * A value that is not an Integer fails with ClassCastException; null passes through as null.
     */
    @Override
    public final void set(Object receiver, Object value) {
        ((DayOfWeekHolder) receiver).setIsoDayOfWeek((Integer) value);
    }
}
