package unnamed;
import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared UiFeaturesAcnSerializer instance whenever serializer() is called.
 */
public final class SerializerProvider8 {
   public SerializerProvider8() {
   }

   public final KSerializer serializer() {
      return UiFeaturesAcnSerializer.INSTANCE;
   }
}
