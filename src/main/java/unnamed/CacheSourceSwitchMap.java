/*
 * Holds a table from each RequestLevel ordinal to a small case number (FULL_FETCH 1, DISK_CACHE 2,
 * BITMAP_MEMORY_CACHE 3) that switch statements over request levels can index.
 */
package unnamed;

import com.facebook.imagepipeline.request.ImageRequest.RequestLevel;

public abstract class CacheSourceSwitchMap {
    public static final int[] $SwitchMap$unnamed$RequestLevel = new int[RequestLevel.values().length];

    static {
        // A constant missing at run time throws NoSuchFieldError, which is swallowed, so its slot
        // stays 0.
        try {
            $SwitchMap$unnamed$RequestLevel[RequestLevel.FULL_FETCH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$RequestLevel[RequestLevel.DISK_CACHE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$RequestLevel[RequestLevel.BITMAP_MEMORY_CACHE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
