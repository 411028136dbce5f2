/*
 * Holds a single request timeout, set to 0 unless it is supplied. Equality, hashing and text form
 * all use only that value.
 */
package unnamed;

@ProvidedBy
public final class RequestParams {
   public static final RequestParamsCompanion Companion = new RequestParamsCompanion();
   public final int userRequestTimeout;

   // Bit 0 of seen marks whether userRequestTimeout was supplied
   public RequestParams(int seen, int userRequestTimeout) {
      // With seen = 0, a timeout of 30 is ignored and 0 is stored. With seen = 1, 30 is stored.
      if ((seen & 1) == 0) {
         this.userRequestTimeout = 0;
      } else {
         this.userRequestTimeout = userRequestTimeout;
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         if (other instanceof RequestParams) {
            if (this.userRequestTimeout == ((RequestParams)other).userRequestTimeout) {
               same = true;
            } else {
               same = false;
            }
         } else {
            same = false;
         }
      }
      return same;
   }

   @Override
   public int hashCode() {
      // Uses the same field as equals, so equal params always have equal hash codes.
      return Integer.hashCode(this.userRequestTimeout);
   }

   @Override
   public String toString() {
      return "Params(userRequestTimeout=" + this.userRequestTimeout + ")";
   }

   /**
    * Gives the same result as leaving bit 0 of seen clear.
    */
   public RequestParams() {
      this.userRequestTimeout = 0;
   }
}
