/*
 * Returns the single AssociatedVehicleSerializerImpl instance as the serializer entry point.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class AssociatedVehicleSerializers {
   public final KSerializer serializer() {
      return AssociatedVehicleSerializerImpl.INSTANCE;
   }
}
