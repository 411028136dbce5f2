/*
 * Padding scheme fixed to STANDARD mode with nine zero entries. Equality and hash depend only on
 * kind and count, which the constructor always sets to 1 and 9.
 */
package unnamed;

import java.util.List;

public final class ZeroPadding extends PaddingScheme {
   public static final List zeros = ListFactory.listOf(new Integer[]{0, 0, 0, 0, 0, 0, 0, 0, 0});
   public final int kind;
   public final int count;

   public ZeroPadding() {
      super(PaddingMode.STANDARD, zeros);
      this.kind = 1;
      this.count = 9;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ZeroPadding) {
            ZeroPadding padding = (ZeroPadding)other;
            if (this.kind == padding.kind && this.count == padding.count) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   public int hashCode() {
      // 1 * 31 + 9, so every instance hashes to 40.
      return this.kind * 31 + this.count;
   }

   static {
      ListFactory.listOf(new Integer[]{2, 1, 0, 2, 1, 0, 2, 1, 0});
   }
}
