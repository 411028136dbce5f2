package unnamed;

import kotlinx.serialization.SerializationException;

/**
 * Serializer for kotlin.Nothing. No value of that type exists, so both directions always throw
 * after the argument checks.
 */
public final class NothingSerializer implements Serializer {
   public static final NothingSerializer INSTANCE = new NothingSerializer();
   public static final NothingDescriptor descriptor = NothingDescriptor.INSTANCE;

   @Override
   public Object deserialize(ValueDecoder decoder) {
      CommonUtils3.checkParameterNotNull(decoder, "decoder");
      throw new SerializationException("'kotlin.Nothing' does not have instances");
   }

   @Override
   public void serialize(ValueEncoder encoder, Object value) {
      // The cast runs before the checks. A non-Void value fails with ClassCastException instead.
      Void nothing = (Void)value;
      CommonUtils3.checkParameterNotNull(encoder, "encoder");
      CommonUtils3.checkParameterNotNull(nothing, "value");
      throw new SerializationException("'kotlin.Nothing' cannot be serialized");
   }

   @Override
   public TypeDescriptor descriptor() { return descriptor; }
}
