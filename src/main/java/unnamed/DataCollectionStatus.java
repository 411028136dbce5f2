/*
 * Immutable value holding the performance and Crashlytics collection states plus a session
 * sampling rate, with value-based equals, hashCode and toString.
 */
package unnamed;

import com.google.firebase.sessions.DataCollectionState;
import kotlin.jvm.internal.Intrinsics;

public final class DataCollectionStatus {

   public final DataCollectionState performance;
   public final DataCollectionState crashlytics;
   public final double sessionSamplingRate;


   public DataCollectionStatus(DataCollectionState performance, DataCollectionState crashlytics, double sessionSamplingRate) {
      super();
      Intrinsics.checkNotNullParameter(performance, "performance");
      Intrinsics.checkNotNullParameter(crashlytics, "crashlytics");
      this.performance = performance;
      this.crashlytics = crashlytics;
      this.sessionSamplingRate = sessionSamplingRate;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof DataCollectionStatus)) {
         return false;
      } else {
         DataCollectionStatus status = (DataCollectionStatus)other;
         DataCollectionState own = this.performance;
         DataCollectionState theirs = status.performance;
         // States are compared by reference, so two statuses are equal only when both hold the
         // very same state objects.
         if(own != theirs) {
            return false;
         } else {
            theirs = this.crashlytics;
            own = status.crashlytics;
            if(theirs != own) {
               return false;
            } else {
               // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
               // ==; for example two statuses with rate NaN compare equal here.
               return Double.compare(this.sessionSamplingRate, status.sessionSamplingRate) == 0;
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      int performanceHash = this.performance.hashCode();
      int crashlyticsHash = this.crashlytics.hashCode();
      int rateHash = Double.hashCode(this.sessionSamplingRate);
      // Combines the three hashes with the usual 31 multiplier, e.g. hashes 1, 2 and 3 give
      // (1*31+2)*31+3 = 1026; Double.hashCode keeps this consistent with the Double.compare check
      // in equals.
      return (performanceHash * 31 + crashlyticsHash) * 31 + rateHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("DataCollectionStatus(performance=");
      builder.append(this.performance);
      builder.append(", crashlytics=");
      builder.append(this.crashlytics);
      builder.append(", sessionSamplingRate=");
      builder.append(this.sessionSamplingRate);
      builder.append(')');
      return builder.toString();
   }
}
