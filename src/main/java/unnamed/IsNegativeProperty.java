/*
 * Property reference to the isNegative value of ClockData, with IS_NEGATIVE as the shared
 * instance.
 */
package unnamed;

public final class IsNegativeProperty extends PropertyRef {
    public static final IsNegativeProperty IS_NEGATIVE = new IsNegativeProperty(
            ClockData.class,
            "isNegative",
            "isNegative()Ljava/lang/Boolean;");

    @Override
    public final Object get(Object obj) {
        return ((ClockData) obj).isNegative();
    }

    /**
     * get and set cast the receiver to ClockData and the value to Boolean; other types throw
     * ClassCastException.
     */
    @Override
    public final void set(Object obj, Object obj2) {
        ((ClockData) obj).setNegative((Boolean) obj2);
    }

    public IsNegativeProperty(Class<?> klass, String name, String signature) {
        super(klass, name, signature);
    }
}
