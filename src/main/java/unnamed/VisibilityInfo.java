/*
 * Mutable visibility flag that starts true. Equality and hash depend only on visible, so changing
 * it after insertion into a hashed collection changes the instance's hash.
 */
package unnamed;

@ProvidedBy
public final class VisibilityInfo {
   public static final VisibilityInfoCompanion Companion = new VisibilityInfoCompanion();
   public boolean visible;

   public VisibilityInfo() {
      this.visible = true;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if (this == other) {
         equal = true;
      } else if (!(other instanceof VisibilityInfo)) {
         equal = false;
      } else if (this.visible != ((VisibilityInfo) other).visible) {
         equal = false;
      } else {
         equal = true;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.visible);
   }

   @Override
   public final String toString() {
      return StringBuilderUtils.appendAndClose(new StringBuilder("Info(visible="), this.visible, ")");
   }

   /**
    * Deserialization constructor that ignores seen and starts with visible set to true.
    */
   public VisibilityInfo(int seen) {
      this();
   }
}
