/*
 * Returns the shared ItemSerializer instance as a kotlinx.serialization serializer.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

public final class SerializerHolder2 {
   public final KSerializer serializer() {
      return ItemSerializer.INSTANCE;
   }
}
