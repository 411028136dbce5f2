/*
 * Iterates eight kinds of source through one class, chosen by kind. The kinds are a ReadOnlyList
 * (0), an object array (1), an IndexedSource (2), byte, int, long and short arrays boxed as
 * unsigned wrappers (3–6), and any other kind as a ViewGroup's children. index is the shared
 * position of the next element, and only the ViewGroup kind supports remove.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;
import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class MultiSourceIterator implements Iterator, KMappedMarker {
   /**
    * Position of the next element, starting at 0.
    */
   public int index;
   public final int kind;
   public final Object source;

   public MultiSourceIterator(int kind, Object source) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final boolean hasNext() {
      switch (this.kind) {
      case 0:
         return this.index < ((ReadOnlyList) this.source).computeSize();
      case 1:
         return this.index < ((Object[]) this.source).length;
      case 2:
         return this.index < ((IndexedSource) this.source).size();
      case 3:
         return this.index < ((byte[]) this.source).length;
      case 4:
         return this.index < ((int[]) this.source).length;
      case 5:
         return this.index < ((long[]) this.source).length;
      case 6:
         return this.index < ((short[]) this.source).length;
      default:
         return this.index < ((ViewGroup) this.source).getChildCount();
      }
   }

   @Override
   public final Object next() {
      switch (this.kind) {
      case 0: {
         // Bounds are checked before the index moves.
         if (!this.hasNext()) {
            throw new NoSuchElementException();
         }
         int position = this.index++;
         return ((ReadOnlyList) this.source).get(position);
      }
      case 1:
         try {
            // Relies on the array's own bounds check. The catch steps index back, so a failed next
            // leaves the position unchanged.
            return ((Object[]) this.source)[this.index++];
         } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            throw new NoSuchElementException(e.getMessage());
         }
      case 2: {
         int position = this.index++;
         return ((IndexedSource) this.source).get(position);
      }
      case 3: {
         int position = this.index;
         byte[] bytes = (byte[]) this.source;
         // The check comes before index moves, and the exception message is the offending index.
         if (position >= bytes.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
         }
         this.index = position + 1;
         byte value = bytes[position];
         // Each raw byte is boxed as its unsigned wrapper; the int, long and short cases below do
         // the same.
         return new UByteValue(value);
      }
      case 4: {
         int position = this.index;
         int[] ints = (int[]) this.source;
         if (position >= ints.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
         }
         this.index = position + 1;
         int value = ints[position];
         return new UIntValue(value);
      }
      case 5: {
         int position = this.index;
         long[] longs = (long[]) this.source;
         if (position >= longs.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
         }
         this.index = position + 1;
         long value = longs[position];
         return new UnsignedLong(value);
      }
      case 6: {
         int position = this.index;
         short[] shorts = (short[]) this.source;
         if (position >= shorts.length) {
            throw new NoSuchElementException(String.valueOf(this.index));
         }
         this.index = position + 1;
         short value = shorts[position];
         return new UShortValue(value);
      }
      default: {
         int position = this.index++;
         View child = ((ViewGroup) this.source).getChildAt(position);
         if (child == null) {
            throw new IndexOutOfBoundsException();
         }
         return child;
      }
      }
   }

   @Override
   public final void remove() {
      switch (this.kind) {
      case 0:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 1:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 2:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 3:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 4:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 5:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      case 6:
         throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      default: {
         // Removes the child last returned and steps back, so the next call returns the following
         // child after it shifts down. Example: after next returned child 2 (index now 3), remove
         // deletes child 2 and the old child 3 is returned next.
         int position = --this.index;
         ((ViewGroup) this.source).removeViewAt(position);
         return;
      }
      }
   }

   /**
    * Shortcut for kind 1 over an object array.
    */
   public MultiSourceIterator(Object[] array) {
      this.kind = 1;
      this.source = array;
   }
}
