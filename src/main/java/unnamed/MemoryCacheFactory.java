/*
 * Supplies memory cache limits scaled to the app's memory class: below 32 MB it gets 4 MB, below
 * 64 MB it gets 6 MB, and otherwise a quarter of the memory class. Entries expire after five
 * minutes.
 */
package unnamed;

import android.app.ActivityManager;

import java.util.concurrent.TimeUnit;

public final class MemoryCacheFactory implements ObjectSupplier {

	public final ActivityManager activityManager;
	public static final long CACHE_EXPIRY_MS = TimeUnit.MINUTES.toMillis(5);

	public MemoryCacheFactory(ActivityManager activityManager) {
		this.activityManager = activityManager;
	}

	@Override
	public final Object get() {
		int max = Math.min(this.activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);

		int memoryCacheSize;
		// Example: a memory class of 192 gives 201,326,592 bytes, which is at least 64 MB, so the
		// cache size is 50,331,648 bytes (48 MB).
		if (max < 32 * 1024 * 1024) {
			memoryCacheSize = 4 * 1024 * 1024;
		} else if (max < 64 * 1024 * 1024) {
			memoryCacheSize = 6 * 1024 * 1024;
		} else {
			memoryCacheSize = max / 4;
		}

		return new MemoryCacheLimits(
				memoryCacheSize, 256, Integer.MAX_VALUE, Integer.MAX_VALUE, CACHE_EXPIRY_MS
		);
	}
}
