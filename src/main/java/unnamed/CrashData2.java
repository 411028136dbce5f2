/*
 * Value holder for one crash event: an id, coordinates and a timestamp fixed at construction, plus
 * an address and a notification-show time that start null and can be set later. Equality, hashing
 * and the text form all cover those six fields, so setting either later field changes equals and
 * hashCode results.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class CrashData2 {
   public final String crashId;
   public final double lat;
   public final double lon;
   public final long timestamp;
   /**
    * Mutable and null until assigned; since it feeds hashCode, changing it while the object is a
    * hash map key or set member can make it unfindable.
    */
   public String address;
   public Long notificationShowTime;

   public CrashData2(String crashId, double lat, double lon, long timestamp) {
      Intrinsics.checkNotNullParameter(crashId, "crashId");
      this.crashId = crashId;
      this.lat = lat;
      this.lon = lon;
      this.timestamp = timestamp;
      this.address = null;
      this.notificationShowTime = null;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CrashData2)) {
         return false;
      } else {
         CrashData2 data = (CrashData2) other;
         if (!Intrinsics.areEqual(this.crashId, data.crashId)) {
            return false;
         } else if (Double.compare(this.lat, data.lat) != 0) {
            return false;
         } else if (Double.compare(this.lon, data.lon) != 0) {
            return false;
         } else if (this.timestamp != data.timestamp) {
            return false;
         } else if (!Intrinsics.areEqual(this.address, data.address)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.notificationShowTime, data.notificationShowTime);
         }
      }
   }

   @Override
   public final int hashCode() {
      int crashIdHash = this.crashId.hashCode() * 31;
      int latHash = (Double.hashCode(this.lat) + crashIdHash) * 31;
      int combined = HashHelper.addLong((Double.hashCode(this.lon) + latHash) * 31, 31, this.timestamp);
      String address = this.address;
      // A null address or show time contributes 0 to the 31-multiplier chain.
      int addressHash = (combined + (address == null ? 0 : address.hashCode())) * 31;
      Long notificationShowTime = this.notificationShowTime;
      return addressHash + (notificationShowTime != null ? notificationShowTime.hashCode() : 0);
   }

   @Override
   public final String toString() {
      String address = this.address;
      Long notificationShowTime = this.notificationShowTime;
      // The label printed is FnolCrashData, not this class's name.
      return "FnolCrashData(crashId=" + this.crashId + ", lat=" + this.lat + ", lon=" + this.lon + ", timestamp=" + this.timestamp + ", address=" + address + ", notificationShowTime=" + notificationShowTime + ")";
   }
}
