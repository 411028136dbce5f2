/*
 * Builds fresh CacheParams on each get: the first and third sizes come from the heap limit, the
 * fourth is an eighth of that, and entries expire after five minutes.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class CacheSupplier implements ValueSupplier {
    public static final long EXPIRE_MILLIS = TimeUnit.MINUTES.toMillis(5);

    @Override
    public Object get() {
        return new CacheParams(getCacheSize(),
                Integer.MAX_VALUE,
                getCacheSize(),
                getCacheSize() / 8,
                EXPIRE_MILLIS);
    }

    // Picks the cache size from the maximum heap size
    private static int getCacheSize() {
        // Heaps over Integer.MAX_VALUE, including an unlimited Long.MAX_VALUE, clamp to it and so
        // fall into the 4 MiB case.
        int memClass = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);

        int cacheSize;
        if (memClass < 16 * 1024 * 1024) {
            cacheSize = 1024 * 1024;
        } else if (memClass < 32 * 1024 * 1024) {
            cacheSize = 2 * 1024 * 1024;
        } else {
            // For example, a 256 MiB heap gives 4 MiB here and 512 KiB for the eighth.
            cacheSize = 4 * 1024 * 1024;
        }
        return cacheSize;
    }


}
