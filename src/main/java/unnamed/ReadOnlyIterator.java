/*
 * Read-only iterator over a SerialDescriptor's elements, yielding element names in mode 0 and
 * element descriptors in any other mode, in index order. index holds how many elements remain,
 * starting at getElementsCount, and remove always throws.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, KMappedMarker {
   public final int mode;
   public final SerialDescriptor source;
   public int index;

   public ReadOnlyIterator(SerialDescriptor source, int mode) {
      this.mode = mode;
      switch(mode) {
      case 1:
         this.source = source;
         // Both branches start with every element remaining.
         this.index = source.getElementsCount();
         break;
      default:
         this.source = source;
         this.index = source.getElementsCount();
      }

   }

   @Override
   public final boolean hasNext() {
      switch(this.mode) {
      case 0:
         // True while elements remain; a descriptor with no elements yields nothing.
         return this.index > 0;
      default:
         return this.index > 0;
      }
   }

   @Override
   public final Object next() {
      switch(this.mode) {
      case 0:
         SerialDescriptor names = this.source;
         // The position is the count minus the remaining elements, read before the decrement. With
         // 3 elements, index goes 3, 2, 1, giving positions 0, 1, 2, and stops at 0.
         return names.getElementName(names.getElementsCount() - this.index--);
      default:
         SerialDescriptor descriptors = this.source;
         return descriptors.getElementDescriptor(descriptors.getElementsCount() - this.index--);
      }
   }

   @Override
   public final void remove() {
      switch(this.mode) {
      case 0:
         // Both modes reject removal, because the underlying descriptor cannot be changed through
         // this iterator.
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }
   }
}
