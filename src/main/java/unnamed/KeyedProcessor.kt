package unnamed

import com.facebook.cache.common.CacheKey
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.cache.StagingArea
import com.facebook.imagepipeline.image.EncodedImage

/** Fresco's disk cache that stages images in memory while they are written to disk. */
typealias KeyedProcessor = BufferedDiskCache

/** The staging area that holds the images still being written (BufferedDiskCache's private stagingArea). */
val BufferedDiskCache.target: StagingArea
    get() = LibraryFields.get(this, "stagingArea") as StagingArea

/** Writes the image to the disk cache under the key (BufferedDiskCache's private writeToDiskCache). */
fun BufferedDiskCache.process(key: CacheKey, source: EncodedImage) {
    LibraryFields.call(this, "writeToDiskCache", key, source)
}
