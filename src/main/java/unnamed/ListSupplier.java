/*
 * Supplies the list given at construction. Both switch branches return that same list, so kind
 * never changes the result.
 */
package unnamed;

import java.util.List;

public final class ListSupplier extends AbstractFunction implements ValueSupplier {
   public final int kind;
   public final List items;

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return this.items;
         default:
            return this.items;
      }
   }

   public ListSupplier(List items, int kind) {
      super(0);
      this.kind = kind;
      this.items = items;
   }
}
