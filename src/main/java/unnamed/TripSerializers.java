/*
 * Returns the shared TripSerializerHolder2 instance as the serializer.
 */
package unnamed;
import kotlinx.serialization.KSerializer;

public final class TripSerializers {
   public final KSerializer serializer() {
      return TripSerializerHolder2.INSTANCE;
   }
}
