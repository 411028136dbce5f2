/*
 * Two-value enum whose entries list is built once from values() and shared by getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum DetectionState2 {
   NotDetected,
   Detected;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
