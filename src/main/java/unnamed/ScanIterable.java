/*
 * Iterable over a SerialDescriptor that hands out a ReadOnlyIterator in one of two modes.
 */
package unnamed;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.KSerializer;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ScanIterable implements Iterable, KMappedMarker {

   public final int mode;
   public final SerialDescriptor source;


   public ScanIterable(SerialDescriptor source, int mode) {
      super();
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      switch(this.mode) {
      case 0:
         return new ReadOnlyIterator(this.source, 0);
      // Every mode other than 0 maps to 1, so modes 1 and 5 give the same iterator.
      default:
         return new ReadOnlyIterator(this.source, 1);
      }
   }
}
