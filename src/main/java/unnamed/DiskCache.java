/*
 * Wraps an LRU disk store on the given directory and size limit with default settings, and
 * forwards close and flush straight to it.
 */
package unnamed;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;

public final class DiskCache implements Closeable, Flushable {

  public final LruDiskStore cache;

  public DiskCache(File directory, long maxSize) {
    cache = new LruDiskStore(directory, maxSize, DiskCacheSettings.DEFAULT);
  }

  @Override
  public void close() {
    cache.close();
  }

  @Override
  public void flush() {
    cache.flush();
  }
}
