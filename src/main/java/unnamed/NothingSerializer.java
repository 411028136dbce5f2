/*
 * Serializer for kotlin.Nothing, a type that has no values. Both directions check their arguments
 * and then throw a SerializationException. One shared INSTANCE and one shared descriptor are used.
 */
package unnamed;
import kotlinx.serialization.internal.NothingSerialDescriptor;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.SerializationException;

public final class NothingSerializer implements KSerializer {
   public static final NothingSerializer INSTANCE = new NothingSerializer();
   public static final NothingSerialDescriptor descriptor = NothingSerialDescriptor.INSTANCE;

   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      // No value can be produced, so decoding always fails, whatever the input.
      throw new SerializationException("'kotlin.Nothing' does not have instances");
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The cast comes before the null checks, so a non-Void argument fails with
      // ClassCastException before any SerializationException.
      Void nothing = (Void)value;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(nothing, "value");
      throw new SerializationException("'kotlin.Nothing' cannot be serialized");
   }

   @Override
   public SerialDescriptor getDescriptor() { return descriptor; }
}
