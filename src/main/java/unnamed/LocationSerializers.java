/*
 * Returns the shared AccelerationConfigSerializer instance as the serializer.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class LocationSerializers {
   public final KSerializer serializer() {
      return AccelerationConfigSerializer.INSTANCE;
   }
}
