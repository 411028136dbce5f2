/*
 * Three drive modes, RIDE, SIMULATION and MANUAL. Their entries are exposed as a Kotlin
 * EnumEntries list that is built once from values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DriveMode {
   RIDE,
   SIMULATION,
   MANUAL;

   private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return ENTRIES;
   }
}
