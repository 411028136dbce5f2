/*
 * Enumerates three fetch levels, from full fetch down to bitmap memory cache.
 */
package unnamed;

public enum FetchLevel {
    FULL_FETCH,
    DISK_CACHE,
    BITMAP_MEMORY_CACHE
}
