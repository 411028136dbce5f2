/*
 * Immutable record of distraction data, the time it was last updated, and a boolean status for the
 * last update attempt. It is compared by value on all three fields.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Intrinsics;
import com.privilia.bestdriver.data.model.DistractionData;

public final class DistractionInfo {
   public final long lastUpdateTime;
   public final boolean lastUpdateAttemptStatus;
   public final DistractionData data;

   public DistractionInfo(long lastUpdateTime, boolean lastUpdateAttemptStatus, DistractionData data) {
      // A null data throws here, which lets equals, hashCode and toString use the field without
      // checks.
      Intrinsics.checkNotNullParameter(data, "data");
      this.lastUpdateTime = lastUpdateTime;
      this.lastUpdateAttemptStatus = lastUpdateAttemptStatus;
      this.data = data;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof DistractionInfo) {
            DistractionInfo info = (DistractionInfo)other;
            if(this.lastUpdateTime == info.lastUpdateTime && this.lastUpdateAttemptStatus == info.lastUpdateAttemptStatus && Intrinsics.areEqual(this.data, info.data)) {
               return true;
            }

            return false;
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines the time's hash (times 31) with the status through StringFormat.combine, then
      // adds the data's hash. All three fields feed in, matching what equals compares.
      return this.data.hashCode() + StringFormat.combine(Long.hashCode(this.lastUpdateTime) * 31, this.lastUpdateAttemptStatus, 31);
   }

   @Override
   public final String toString() {
      return "DistractionInfo(lastUpdateTime=" + this.lastUpdateTime + ", lastUpdateAttemptStatus=" + this.lastUpdateAttemptStatus + ", data=" + this.data + ')';
   }
}
