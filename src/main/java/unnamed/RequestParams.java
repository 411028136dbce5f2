package unnamed;

@ProvidedBy
public final class RequestParams {
   public static final RequestParamsCompanion Companion = new RequestParamsCompanion();
   public final int userRequestTimeoutSec;

   // Bit 0 of seen marks whether userRequestTimeout was supplied
   public RequestParams(int seen, int userRequestTimeout) {
      if ((seen & 1) == 0) {
         this.userRequestTimeoutSec = 0;
      } else {
         this.userRequestTimeoutSec = userRequestTimeout;
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean same;
      if (this == other) {
         same = true;
      } else {
         if (other instanceof RequestParams) {
            if (this.userRequestTimeoutSec == ((RequestParams)other).userRequestTimeoutSec) {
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
      return Integer.hashCode(this.userRequestTimeoutSec);
   }

   @Override
   public String toString() {
      return "Params(userRequestTimeout=" + this.userRequestTimeoutSec + ")";
   }

   /**
    * Same result as the two-argument constructor with bit 0 clear: the timeout is 0.
    */
   public RequestParams() {
      this.userRequestTimeoutSec = 0;
   }
}
