/*
 * Process-wide singleton lookup into an LRU cache of at most 20 Lottie compositions keyed by
 * string; a null key returns null without touching the cache.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

import androidx.collection.LruCache;

public final class RegistryCache {
    public final LruCache cache = new LruCache(20);
    public static final RegistryCache INSTANCE = new RegistryCache();

    public final LottieComposition getCachedEntry(String str) {
        if (str == null) {
            return null;
        }
        return (LottieComposition) this.cache.get(str);
    }
}
