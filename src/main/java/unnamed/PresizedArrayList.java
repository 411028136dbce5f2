package unnamed;

import java.util.ArrayList;

/**
 * ArrayList whose only addition is fixing its initial capacity at construction.
 */
public final class PresizedArrayList extends ArrayList {

   public PresizedArrayList(int capacity) {
      super(capacity);
   }
}
