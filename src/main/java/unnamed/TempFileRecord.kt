package unnamed

import com.facebook.cache.disk.DefaultDiskStorage
import com.facebook.cache.disk.DiskStorageBridge
import java.io.File

/**
 * Fresco's DefaultDiskStorage as the copy of its purge visitor (ConnectionNotifier) reads it: tempFile is the private
 * version directory, primaryFile the private root directory, findTag the private getShardFileInfo as (type, resource
 * id), maxAgeMillis the temp-file lifetime.
 */
class TempFileRecord(val storage: DefaultDiskStorage) {
    val tempFile: File get() = LibraryFields.get(storage, "mVersionDirectory") as File
    val primaryFile: File get() = LibraryFields.get(storage, "mRootDirectory") as File

    companion object {
        val maxAgeMillis: Long get() = DiskStorageBridge.tempFileLifetime()

        fun findTag(record: TempFileRecord, file: File): Pair<String, String>? {
            val info = LibraryFields.call(record.storage, "getShardFileInfo", file) ?: return null
            return Pair(LibraryFields.get(info, "type") as String, LibraryFields.get(info, "resourceId") as String)
        }
    }
}
