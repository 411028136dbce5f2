/*
 * Keeps HeapNode objects in an array-backed binary min-heap ordered by compareTo, so the smallest
 * node sits at slot 0. Each node stores its own slot in index, so removeAt can take a node out
 * from any position. add appends and sifts up, and removeAt swaps the target with the last element
 * before sifting. swap is the only method that moves nodes, and it keeps their index fields
 * correct.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class BinaryHeap {
   private volatile int _size;
   /**
    * The element count lives in the volatile _size field and is read and written only through this
    * updater.
    */
   public static final AtomicIntegerFieldUpdater SIZE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(BinaryHeap.class, "_size");
   public HeapNode[] heap;

   public final void add(HeapNode node) {
      node.setHeap((TimedState)this);
      HeapNode[] heap = this.heap;
      AtomicIntegerFieldUpdater size;
      if (heap == null) {
         // The first add allocates four slots, and a full array doubles, so a fifth add grows the
         // array from 4 to 8.
         heap = new HeapNode[4];
         this.heap = heap;
      } else {
         size = SIZE_UPDATER;
         int currentSize = size.get(this);
         if (currentSize >= heap.length) {
            Object[] grown = Arrays.copyOf(heap, size.get(this) * 2);
            Intrinsics.checkNotNullExpressionValue(grown, "copyOf(this, newSize)");
            heap = (HeapNode[]) grown;
            this.heap = heap;
         }
      }

      size = SIZE_UPDATER;
      int slot = size.get(this);
      // The node takes the first free slot; with three nodes present it lands at slot 3, then
      // siftUp restores the order.
      size.set(this, slot + 1);
      heap[slot] = node;
      node.index = slot;
      this.siftUp(slot);
   }

   public final HeapNode removeAt(int index) {
      HeapNode[] heap = this.heap;
      Intrinsics.checkNotNull(heap);
      AtomicIntegerFieldUpdater size = SIZE_UPDATER;
      // After the decrement, size is the slot of the last element, which is where the removed node
      // ends up after the swap.
      size.set(this, size.get(this) - 1);
      sifted: {
         if (index < size.get(this)) {
            this.swap(index, size.get(this));
            int parent = (index - 1) / 2;
            if (index > 0) {
               HeapNode node = heap[index];
               Intrinsics.checkNotNull(node);
               HeapNode parentNode = heap[parent];
               Intrinsics.checkNotNull(parentNode);
               // A moved element smaller than its parent can only rise; otherwise it is sifted
               // down.
               if (node.compareTo(parentNode) < 0) {
                  this.swap(index, parent);
                  this.siftUp(parent);
                  break sifted;
               }
            }

            // sift the moved node down towards the smaller child
            while(true) {
               // The children of slot i are 2i+1 and 2i+2; for slot 1 these are slots 3 and 4.
               int child = index * 2;
               int left = child + 1;
               if (left >= size.get(this)) {
                  break;
               }

               HeapNode[] current = this.heap;
               Intrinsics.checkNotNull(current);
               child += 2;
               if (child < size.get(this)) {
                  HeapNode rightNode = current[child];
                  Intrinsics.checkNotNull(rightNode);
                  HeapNode leftNode = current[left];
                  Intrinsics.checkNotNull(leftNode);
                  // The smaller child is chosen, with ties going to the left, so the parent stays
                  // no larger than either child.
                  if (rightNode.compareTo(leftNode) >= 0) {
                     child = left;
                  }
               } else {
                  child = left;
               }

               HeapNode node = current[index];
               Intrinsics.checkNotNull(node);
               HeapNode childNode = current[child];
               Intrinsics.checkNotNull(childNode);
               if (node.compareTo(childNode) <= 0) {
                  break;
               }

               this.swap(index, child);
               index = child;
            }
         }
      }

      // The target now sits just past the live range, so its heap link and index are cleared and
      // the slot is nulled.
      HeapNode removed = heap[size.get(this)];
      Intrinsics.checkNotNull(removed);
      removed.setHeap((TimedState)null);
      removed.index = -1;
      heap[size.get(this)] = null;
      return removed;
   }

   public final void siftUp(int index) {
      while(index > 0) {
         HeapNode[] heap = this.heap;
         Intrinsics.checkNotNull(heap);
         // The parent of slot i is (i-1)/2, so slot 5 is compared with slot 2.
         int parent = (index - 1) / 2;
         HeapNode parentNode = heap[parent];
         Intrinsics.checkNotNull(parentNode);
         HeapNode node = heap[index];
         Intrinsics.checkNotNull(node);
         if (parentNode.compareTo(node) <= 0) {
            return;
         }

         this.swap(index, parent);
         index = parent;
      }

   }

   public final void swap(int first, int second) {
      HeapNode[] heap = this.heap;
      Intrinsics.checkNotNull(heap);
      HeapNode secondNode = heap[second];
      Intrinsics.checkNotNull(secondNode);
      HeapNode firstNode = heap[first];
      Intrinsics.checkNotNull(firstNode);
      heap[first] = secondNode;
      heap[second] = firstNode;
      // Updating both index fields keeps each node's recorded slot equal to its array position,
      // which removeAt relies on.
      secondNode.index = first;
      firstNode.index = second;
   }
}
