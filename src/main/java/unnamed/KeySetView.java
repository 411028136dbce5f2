/*
 * Set view over an ArrayMap2's keys. Membership, size, iteration, adds and removals all go to the
 * backing map, so changes show in both. Bulk operations call the map's mutability check before the
 * inherited element loop. EMPTY wraps the map's shared empty instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView extends AbstractSetBase implements Serializable {
   public final ArrayMap2 backing;
   public static final KeySetView EMPTY;

   static {
      ArrayMap2 empty = ArrayMap2.EMPTY;
      EMPTY = new KeySetView(ArrayMap2.EMPTY);
   }

   public KeySetView() {
      this(new ArrayMap2());
   }

   public KeySetView(ArrayMap2 backing) {
      super();
      Intrinsics.checkNotNullParameter(backing, "backing");
      this.backing = backing;
   }

   @Override
   public final boolean add(Object element) {
      // Returns true only when addKey gives an index of zero or more.
      return this.backing.addKey(element) >= 0;
   }

   @Override
   public final boolean addAll(Collection<?> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.backing.checkIsMutable();
      return super.addAll(elements);
   }

   @Override
   public final int computeSize() {
      return this.backing.length;
   }

   @Override
   public final void clear() {
      this.backing.clear();
   }

   @Override
   public final boolean contains(Object element) {
      return this.backing.containsKey(element);
   }

   @Override
   public final boolean isEmpty() {
      return this.backing.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      ArrayMap2 map = this.backing;
      // getClass() only throws if the map is null; its result is unused.
      map.getClass();
      // Iterator of kind 1 over the backing map.
      return new MapIterator(map, 1);
   }

   @Override
   public final boolean remove(Object element) {
      ArrayMap2 map = this.backing;
      // The mutability check runs before the lookup, even when the key turns out to be absent.
      map.checkIsMutable();
      int index = map.findKey(element);
      // A negative index from findKey means the key is absent, so the map is left unchanged.
      if (index < 0) {
         return false;
      } else {
         map.removeKeyAt(index);
         return true;
      }
   }

   @Override
   public final boolean removeAll(Collection<?> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.backing.checkIsMutable();
      return super.removeAll(elements);
   }

   @Override
   public final boolean retainAll(Collection<?> elements) {
      Intrinsics.checkNotNullParameter(elements, "elements");
      this.backing.checkIsMutable();
      return super.retainAll(elements);
   }
}
