/*
 * Maps StopReason ordinals to case numbers 1 to 6 for switch statements over stop reasons;
 * unmapped ordinals stay 0. Each entry catches NoSuchFieldError, so a missing constant leaves its
 * slot at 0 instead of failing class initialization.
 */
package unnamed;

public abstract class TripReasonMapping {
   public static final int[] $EnumSwitchMapping$0;

   static {
      // The array is sized by the enum's current constant count, so every ordinal has a slot.
      int[] mapping = new int[StopReason.values().length];
      try {
         mapping[StopReason.TIMEOUT_DEF.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[StopReason.TIMEOUT_EXT.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[StopReason.WALKING.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[StopReason.LOW_BATTERY.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[StopReason.SIMULATION.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         mapping[StopReason.MANUAL.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      $EnumSwitchMapping$0 = mapping;
   }
}
