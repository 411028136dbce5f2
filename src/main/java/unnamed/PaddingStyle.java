/*
 * Style parameterized by a SeparatorMode: ZERO passes 2 to the parent and other modes 1, while
 * only SPACE adds a boxed 2, else null.
 */
package unnamed;

public final class PaddingStyle extends StyleSpan2 {

   public final SeparatorMode padding;

   public PaddingStyle(SeparatorMode padding) {
      super(Fields.field, padding == SeparatorMode.ZERO ? 2 : 1, padding == SeparatorMode.SPACE ? Integer.valueOf(2) : null);
      ParamChecks.checkNotNull(padding, "padding");
      FieldGroup group = Fields.group;
      this.padding = padding;
   }

   /**
    * Equality and hashing use padding alone, ignoring parent state.
    */
   @Override
   public final boolean equals(Object other) {
      if (other instanceof PaddingStyle) {
         PaddingStyle style = (PaddingStyle) other;
         if (style.padding == this.padding) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      return this.padding.hashCode();
   }
}
