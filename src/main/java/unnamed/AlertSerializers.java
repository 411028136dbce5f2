/*
 * Returns the shared AlertSerializerHolder instance as the serializer.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class AlertSerializers {
   public final KSerializer serializer() {
      return AlertSerializerHolder.INSTANCE;
   }
}
