package unnamed;
import kotlinx.serialization.KSerializer;

/**
 * Returns the shared TripEndConfigSerializer instance from each serializer() call.
 */
public final class TripSerializers2 {
   public TripSerializers2() {
   }

   public final KSerializer serializer() {
      return TripEndConfigSerializer.INSTANCE;
   }
}
