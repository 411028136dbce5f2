package unnamed;

import java.util.ArrayList;

/**
 * Holds a header and a list of entries. Nothing here sets either field, so both start null.
 */
public final class ItemList2 {
   public EventStats header;
   public ArrayList entries;

   /** The header under the name a tag connection sets its status by. */
   public final EventStats getStats() {
      return header;
   }

   public final void setStats(EventStats stats) {
      this.header = stats;
   }
}
