/*
 * Base deserializer for collections. deserialize asks the subclass for an empty builder, reads
 * elements from a composite decoder into it one index at a time, and converts the builder into the
 * result. Subclasses supply the builder creation, sizing, element reading and conversion hooks.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.CompositeDecoder;

import java.util.Iterator;

public abstract class CollectionSerializer implements KSerializer {
   @Override
   public Object deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      return this.decodeCollection(decoder);
   }

   public final Object decodeCollection(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      Object builder = this.createBuilder();
      // Decoder indices are shifted by the builder's starting size, so elements land after any the
      // builder already holds.
      int startIndex = this.builderSize(builder);
      CompositeDecoder reader = decoder.beginStructure(this.getDescriptor());
      while (true) {
         int index = reader.decodeElementIndex(this.getDescriptor());
         // -1 is CompositeDecoder.DECODE_DONE, meaning the decoder has no more elements.
         if (index == -1) {
            break;
         }

         this.readElement(reader, index + startIndex, builder, true);
      }

      // endStructure closes the structure only after every element has been read, and before the
      // builder becomes the result.
      reader.endStructure(this.getDescriptor());
      return this.toResult(builder);
   }

   public abstract int builderSize(Object builder);

   public abstract Object createBuilder();

   public abstract Iterator collectionIterator(Object collection);

   public abstract int collectionSize(Object collection);

   public abstract void readElement(CompositeDecoder reader, int index, Object builder, boolean checkIndex);

   public abstract Object toBuilder(Object collection);

   public abstract Object toResult(Object builder);
}
