package unnamed;
import kotlinx.serialization.KSerializer;

/**
 * Returns the single shared EntrySerializer instance on every serializer() call.
 */
public final class SerializerHolder11 {
   public SerializerHolder11() {
   }

   public final KSerializer serializer() {
      return EntrySerializer.INSTANCE;
   }
}
