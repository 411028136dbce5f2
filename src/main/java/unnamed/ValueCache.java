package unnamed;

/**
 * Looks up and stores CacheEntry values by key, and counts entries for a LazyInitializer.
 */
public interface ValueCache {
   CacheEntry get(Object key);

   CacheEntry put(Object key, CacheEntry value);

   int countFor(LazyInitializer data);
}
