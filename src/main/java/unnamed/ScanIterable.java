package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import java.util.Iterator;

public final class ScanIterable implements Iterable, KMappedMarker {

   public final int mode;
   public final Tw0 source;


   public ScanIterable(Tw0 source, int mode) {
      super();
      this.mode = mode;
      this.source = source;
   }

   @Override
   public final Iterator iterator() {
      switch(this.mode) {
      case 0:
         return new ReadOnlyIterator(this.source, 0);
      default:
         return new ReadOnlyIterator(this.source, 1);
      }
   }
}
