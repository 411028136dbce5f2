/*
 * Iterates an IntListSource from index 0 up to its size, re-reading the size on each hasNext call.
 * nextValue returns the element at the current index and then advances, so callers check hasNext
 * first.
 */
package unnamed;

public final class IntIterator extends IntIteratorBase {
   public int index;
   public final IntListSource source;

   public IntIterator(IntListSource source) {
      this.source = source;
   }

   public final int nextValue() {
      int current = this.index++;
      return this.source.get(current);
   }

   public final boolean hasNext() {
      return this.index < this.source.size();
   }
}
