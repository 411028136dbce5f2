/*
 * Four states, each with an integer code that does not follow declaration order: ENABLED is 1,
 * DISABLED 0, SUSPENDED 2, NOT_APPLICABLE 3.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum EnabledState {
   ENABLED(1),
   DISABLED(0),
   SUSPENDED(2),
   NOT_APPLICABLE(3);

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(EnabledState.values());

   private final int code;

   private EnabledState(int code) {
      this.code = code;
   }

   public static EnumEntries getEntries() {
      return ENTRIES;
   }

   /**
    * Returns the same code as value().
    */
   public final int getCode() {
      return this.value();
   }

   public final int value() {
      return this.code;
   }
}
