/*
 * Caches StatFs readings for the data directory and the external storage directory, filled in once
 * under a lock. ensureInitialized uses double-checked locking: the volatile initialized flag lets
 * later calls skip the lock, and the recheck inside the lock stops two threads from both filling
 * the fields. statFileSafely reuses a previous StatFs by restatting it, and returns null for a
 * missing path or on IllegalArgumentException.
 */
package unnamed;

import com.facebook.common.internal.Throwables;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class StorageInfoCache {
	/**
	 * Two minutes, which is 120000 ms.
	 */
	public static final long CHECK_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);

	public static StorageInfoCache instance;

	public long lastUpdateTime;
	public volatile StatFs dataStats = null;
	public volatile StatFs externalStats = null;
	public volatile File dataDirectory;
	public volatile File externalDirectory;
	public volatile boolean initialized = false;
	public final ReentrantLock lock = new ReentrantLock();

	public static StatFs statFileSafely(
			final StatFs prevStat, final File path) {
		StatFs result = null;
		if (path != null && path.exists()) {
			try {
				if (prevStat == null) {
					result = new StatFs(path.getAbsolutePath());
				} else {
					prevStat.restat(path.getAbsolutePath());
					result = prevStat;
				}
			} catch (IllegalArgumentException ex) {
			} catch (Throwable tr) {
				Throwables.propagate(tr);
				throw null;
			}
		}
		return result;
	}

	public final void ensureInitialized() {
		if (!initialized) {
			lock.lock();
			try {
				if (!initialized) {
					dataDirectory = Environment.getDataDirectory();
					externalDirectory = Environment.getExternalStorageDirectory();
					dataStats = statFileSafely(dataStats, dataDirectory);
					externalStats = statFileSafely(externalStats, externalDirectory);
					lastUpdateTime = SystemClock.uptimeMillis();
					// Set last, after every field, so a thread that sees it as true also sees
					// those fields.
					initialized = true;
				}
			} finally {
				lock.unlock();
			}
		}
	}
}
