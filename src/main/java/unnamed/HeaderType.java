/*
 * Enum of six request header kinds whose entries list is built once from values() and returned by
 * getEntries.
 */
package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum HeaderType {

   COMMON,

   JSON,

   AUTH,

   REFRESH_TKN,

   NO_AUTH,

   GZIP;

   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
