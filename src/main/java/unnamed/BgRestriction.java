/*
 * Value holder for one flag, popupEnabled, whose equality, hash and text form all depend on that
 * flag alone.
 */
package unnamed;

@ProvidedBy
public final class BgRestriction {
   public boolean popupEnabled;
   public static final PointsSerializerHolder Companion = new PointsSerializerHolder();

   public BgRestriction() {
      this.popupEnabled = false;
   }

   /**
    * Sets nothing, so popupEnabled keeps Java's default of false, the same as the no-argument
    * constructor.
    */
   public BgRestriction(int seen) {
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof BgRestriction) {
            BgRestriction restriction = (BgRestriction)other;
            // Two instances are equal exactly when their popupEnabled values match.
            if(this.popupEnabled == restriction.popupEnabled) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Boolean.hashCode(this.popupEnabled);
   }

   @Override
   public final String toString() {
      return MessageFormatter.format(new StringBuilder("BgRestriction(popupEnabled="), this.popupEnabled, ")");
   }
}
