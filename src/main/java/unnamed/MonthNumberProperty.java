/*
 * Property reference that reads and writes monthNumber on a MonthNumberOwner for generic callers,
 * casting the receiver and, on set, the value to Integer; MONTH_NUMBER is the shared instance.
 */
package unnamed;

public final class MonthNumberProperty extends PropertyRef {
   public static final MonthNumberProperty MONTH_NUMBER = new MonthNumberProperty(MonthNumberOwner.class, "monthNumber", "getMonthNumber()Ljava/lang/Integer;");

   @Override
   public final Object get(Object obj) {
      return ((MonthNumberOwner) obj).getMonthNumber();
   }

   @Override
   public final void set(Object obj, Object obj2) {
      ((MonthNumberOwner) obj).setMonthNumber((Integer) obj2);
   }

   public MonthNumberProperty(Class cls, String str, String str2) {
      super(cls, str, str2);
   }
}
