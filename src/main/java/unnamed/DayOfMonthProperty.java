/*
 * Property reference singleton that reads and writes the Integer dayOfMonth of a DayOfMonthTarget
 * by casting. Passing a different target type, or a non-Integer value to set, fails with
 * ClassCastException.
 */
package unnamed;

public final class DayOfMonthProperty extends PropertyRef {
	public static final DayOfMonthProperty DAY_OF_MONTH;

	@Override
	public final java.lang.Object get(java.lang.Object target) {
		return ((DayOfMonthTarget)target).getDayOfMonth();
	}

	@Override
	public final void set(java.lang.Object target, java.lang.Object value) {
		((DayOfMonthTarget)target).setDayOfMonth((Integer)value);
	}

	static {
		// The signature string names a getter with no parameters that returns java.lang.Integer.
		DAY_OF_MONTH = new DayOfMonthProperty(DayOfMonthTarget.class, "dayOfMonth", "getDayOfMonth()Ljava/lang/Integer;");
	}

	public DayOfMonthProperty(Class<?> daySpecContainerClass, String propertyName, String propertySignature) {
		super(daySpecContainerClass, propertyName, propertySignature);
	}
}
