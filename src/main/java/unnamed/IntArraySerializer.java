/*
 * Serializes unsigned-int arrays element by element, each through the shared descriptor as an
 * inline int. Decoding appends each value to a growable builder, which can be seeded from an
 * existing array's storage.
 */
package unnamed;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.encoding.CompositeDecoder;

public final class IntArraySerializer extends PrimitiveArraySerializer {
   /**
    * Shared instance, built with the UInt element serializer.
    */
   public static final IntArraySerializer INSTANCE = new IntArraySerializer(UIntSerializer.INSTANCE);

   @Override
   public final int sizeOf(Object array) {
      int[] storage = ((UIntArray)array).storage;
      return storage.length;
   }

   @Override
   public final void readElement(CompositeDecoder decoder, int index, Object builderObject, boolean checkIndex) {
      UIntArrayBuilder builder = (UIntArrayBuilder)builderObject;
      int value = decoder.decodeInlineElement(this.descriptor, index).decodeInt();
      ArrayBuilderHelper.increment(builder);
      // Stores the value at the current position, then advances the position by one.
      builder.buffer[builder.position++] = value;
   }

   @Override
   public final Object toBuilder(Object array) {
      int[] storage = ((UIntArray)array).storage;
      UIntArrayBuilder builder = new UIntArrayBuilder();
      // The builder takes the array's own int[] as its buffer, with the position at its end, so
      // later reads append after the existing elements.
      builder.buffer = storage;
      builder.position = storage.length;
      builder.ensureCapacity(10);
      return builder;
   }

   @Override
   public final Object empty() {
      int[] storage = new int[0];
      return new UIntArray(storage);
   }

   @Override
   public final void writeContent(Encoder encoder, Object array, int size) {
      int[] content = ((UIntArray)array).storage;

      // Writes only the first size elements. A size larger than the storage length throws
      // ArrayIndexOutOfBoundsException partway through encoding.
      for(int index = 0; index < size; ++index) {
         encoder.encodeInlineElement(this.descriptor, index).encodeInt(content[index]);
      }

   }

   public IntArraySerializer(KSerializer elementSerializer) {
      super(elementSerializer);
   }
}
