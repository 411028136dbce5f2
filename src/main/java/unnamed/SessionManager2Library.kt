package unnamed

import androidx.collection.SimpleArrayMap
import com.facebook.cache.common.CacheErrorLogger
import com.facebook.cache.disk.DefaultDiskStorage
import com.facebook.cache.disk.DiskStorageBridge
import com.google.android.gms.cloudmessaging.Rpc
import java.io.File
import java.io.IOException

/**
 * Private members of the real libraries that SessionManager2's library roles read, under the names the copies use.
 * Rpc.pendingCallbacks: the pending-callback map (private zze, keyed by request id) of cloud-messaging's Rpc, which the task
 * completion listener (onComplete) removes an entry from under the map's lock.
 */
@Suppress("UNCHECKED_CAST")
val Rpc.pendingCallbacks: SimpleArrayMap<String, Any?>
    get() = LibraryFields.get(this, "zze") as SimpleArrayMap<String, Any?>

/** DefaultDiskStorage.cacheErrorLogger: the storage's private mCacheErrorLogger (the inserter's writeFile/moveToFinalLocation). */
val DefaultDiskStorage.cacheErrorLogger: CacheErrorLogger
    get() = LibraryFields.get(this, "mCacheErrorLogger") as CacheErrorLogger

/** DefaultDiskStorage.contentFileFor: the package-private getContentFileFor, the final file of a resource id. */
fun DefaultDiskStorage.contentFileFor(resourceId: String): File = DiskStorageBridge.getContentFileFor(this, resourceId)

/**
 * DefaultDiskStorage.IncompleteFileException (a private class of Fresco's; the inserter's writeFile throws it when the
 * written file is shorter than the bytes counted): built with the expected and the found length.
 */
fun incompleteFileException(expected: Long, found: Long): IOException =
    Class.forName("com.facebook.cache.disk.DefaultDiskStorage\$IncompleteFileException")
        .getDeclaredConstructor(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .newInstance(expected, found) as IOException
