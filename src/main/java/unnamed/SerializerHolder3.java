/*
 * Returns the shared SerializerImpl3.instance as the serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder3 {
   public final KSerializer serializer() {
      return SerializerImpl3.instance;
   }
}
