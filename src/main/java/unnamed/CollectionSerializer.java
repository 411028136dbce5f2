package unnamed;

import java.util.Iterator;

/**
 * Decodes a collection by filling a builder element by element, then converting the builder to the
 * result.
 */
public abstract class CollectionSerializer implements Serializer {
   @Override
   public Object deserialize(Decoder decoder) {
      CommonUtils3.checkParameterNotNull(decoder, "decoder");
      return this.decodeCollection(decoder);
   }

   public final Object decodeCollection(Decoder decoder) {
      CommonUtils3.checkParameterNotNull(decoder, "decoder");
      Object builder = this.createBuilder();
      // Decoded indexes are shifted by the builder's initial size. For example, with a builder of
      // size 2, decoded index 0 lands at position 2.
      int startIndex = this.builderSize(builder);
      TypedValueReader reader = decoder.getValueAt(this.descriptor());
      while (true) {
         int index = reader.nextIndex(this.descriptor());
         // nextIndex returns -1 when no elements remain.
         if (index == -1) {
            break;
         }

         this.readElement(reader, index + startIndex, builder, true);
      }

      // reset runs only after every element is read, so an exception from readElement skips it.
      reader.reset(this.descriptor());
      return this.toResult(builder);
   }

   public abstract int builderSize(Object builder);

   public abstract Object createBuilder();

   public abstract Iterator collectionIterator(Object collection);

   public abstract int collectionSize(Object collection);

   public abstract void readElement(TypedValueReader reader, int index, Object builder, boolean checkIndex);

   public abstract Object toBuilder(Object collection);

   public abstract Object toResult(Object builder);
}
