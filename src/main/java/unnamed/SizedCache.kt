package unnamed

import android.util.LruCache

/** A cache that keeps at most the given number of entries, dropping the least recently used (SystemUtils.lruCache). */
typealias SizedCache = LruCache<Any, Any>
