/*
 * Immutable record of a vehicle id, a duration in seconds, a duration percentage and a list of
 * observed device strings. It is built either directly or through the serialization constructor,
 * which checks which fields were decoded. equals, hashCode and toString all cover the same four
 * fields.
 */
package unnamed;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

@ProvidedBy
public final class AssociatedVehicle {
   public static final AssociatedVehicleCompanion Companion = new AssociatedVehicleCompanion();
   /**
    * Index 3 holds a list-of-strings serializer for observedDevices. The null entries for indexes
    * 0 to 2 mean those fields have no child serializer in this array.
    */
   public static final KSerializer[] $childSerializers = new KSerializer[]{null, null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
   public final String vehicleId;
   public final long durationSec;
   public final long durationPct;
   public final List observedDevices;

   public AssociatedVehicle(String vehicleId, long durationSec, long durationPct, List observedDevices) {
      this.vehicleId = vehicleId;
      this.durationSec = durationSec;
      this.durationPct = durationPct;
      this.observedDevices = observedDevices;
   }

   // Deserialization constructor: bits 0-2 of seen mark the required fields.
   public AssociatedVehicle(int seen, String vehicleId, long durationSec, long durationPct, List observedDevices) {
      // Mask 7 requires vehicleId, durationSec and durationPct. For example, seen = 5 lacks bit 1
      // (durationSec), so the missing-field exception is raised with the descriptor.
      if (7 != (seen & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 7, AssociatedVehicleDescriptor.descriptor);
         throw null;
      } else {
         this.vehicleId = vehicleId;
         this.durationSec = durationSec;
         this.durationPct = durationPct;
         // Bit 3 (value 8) marks observedDevices as decoded. When that bit is clear, the list
         // defaults to a new empty ArrayList rather than null.
         if ((seen & 8) == 0) {
            this.observedDevices = new ArrayList();
         } else {
            this.observedDevices = observedDevices;
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AssociatedVehicle)) {
         return false;
      } else {
         AssociatedVehicle vehicle = (AssociatedVehicle) other;
         if (!Intrinsics.areEqual(this.vehicleId, vehicle.vehicleId)) {
            return false;
         } else if (this.durationSec != vehicle.durationSec) {
            return false;
         } else if (this.durationPct != vehicle.durationPct) {
            return false;
         } else {
            return Intrinsics.areEqual(this.observedDevices, vehicle.observedDevices);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Starts from vehicleId's hash times 31, folds in durationSec and then durationPct with
      // multiplier 31 through StringFormat.hashLong, and finally adds the list's hash. It must
      // keep using exactly the fields that equals compares.
      int hash = StringFormat.hashLong(StringFormat.hashLong(this.vehicleId.hashCode() * 31, 31, this.durationSec), 31, this.durationPct);
      return this.observedDevices.hashCode() + hash;
   }

   @Override
   public final String toString() {
      return "AssociatedVehicle(vehicleId=" + this.vehicleId + ", durationSec=" + this.durationSec + ", durationPct=" + this.durationPct + ", observedDevices=" + this.observedDevices + ")";
   }
}
