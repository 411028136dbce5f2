package unnamed;

import java.util.HashMap;

/**
 * Adds a HashMap from key to list entry on top of the ordered linked list, so lookups skip a list
 * walk while insertion order is kept.
 */
public final class OrderedCache extends BaseOrderedMap {
   public final HashMap index = new HashMap();

   @Override
   public final LinkedEntry getNode(Object key) {
      return (LinkedEntry)this.index.get(key);
   }

   @Override
   public final Object putNode(Object key, Object value) {
      // An existing key is left unchanged, and its current value is returned instead of being
      // overwritten.
      LinkedEntry existing = this.getNode(key);
      if (existing != null) {
         return existing.value;
      } else {
         HashMap map = this.index;
         LinkedEntry entry = new LinkedEntry(key, value);
         ++this.size;
         LinkedEntry tail = this.tail;
         if (tail == null) {
            this.head = entry;
            this.tail = entry;
         } else {
            // The new entry becomes tail, with previous pointing at the old tail.
            tail.next = entry;
            entry.previous = tail;
            this.tail = entry;
         }

         // A new key returns null after its entry is linked at the tail and indexed.
         map.put(key, entry);
         return null;
      }
   }

   @Override
   public final Object removeNode(Object key) {
      Object removed = super.removeNode(key);
      // The key is dropped from the index as well, so the map and the linked list stay in step.
      this.index.remove(key);
      return removed;
   }
}
