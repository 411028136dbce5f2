/*
 * Six permission priority kinds, kept in declaration order, with an entries list built once from
 * values().
 */
package unnamed;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum PriorityKind {
   PhonePriority,
   ActivityPriority,
   NearByDevicePriority,
   NotificationPriority,
   LocationFgPriority,
   LocationBgPriority;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return entries;
   }
}
