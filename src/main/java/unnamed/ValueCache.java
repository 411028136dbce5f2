package unnamed;

import com.facebook.common.references.CloseableReference;

/**
 * Looks up and stores CloseableReference values by key, and counts entries for a DelegatingAdapter.
 */
public interface ValueCache {
   CloseableReference get(Object key);

   CloseableReference put(Object key, CloseableReference value);

   int countFor(DelegatingAdapter data);
}
