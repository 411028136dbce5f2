/*
 * Singleton property reference that reads and writes secondsOfMinute on a ClockData receiver,
 * registered with the owner class, name and getter signature.
 */
package unnamed;

public final class SecondsOfMinuteProperty extends PropertyRef {
   public static final SecondsOfMinuteProperty INSTANCE;

   @Override
   public final Object get(Object receiver) {
      // The receiver must be a ClockData, or the cast throws ClassCastException.
      return ((ClockData)receiver).getSecondsOfMinute();
   }

   @Override
   public final void set(Object receiver, Object value) {
      ((ClockData)receiver).setSecondsOfMinute((Integer)value);
   }

   static {
      SecondsOfMinuteProperty property = new SecondsOfMinuteProperty(ClockData.class, "secondsOfMinute", "getSecondsOfMinute()Ljava/lang/Integer;");
      INSTANCE = property;
   }

   public SecondsOfMinuteProperty(Class owner, String name, String signature) {
      super(owner, name, signature);
   }
}
