package unnamed

import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.EmojiProcessorBridge
import androidx.emoji2.text.MetadataRepo
import java.util.concurrent.Executor
import java.util.concurrent.ThreadPoolExecutor

/** The font loader of a FontRequestEmojiCompatConfig (its class is package-private in emoji2). */
typealias FontMetadataLoader = EmojiCompat.MetadataRepoLoader

/** The config's metadata loader. */
val EmojiCompat.Config.loader: EmojiCompat.MetadataRepoLoader
    get() = EmojiProcessorBridge.getMetadataLoader(this)

/** The font loader's lock (its private mLock). */
val FontMetadataLoader.lock: Any
    get() = LibraryFields.get(this, "mLock")

/** The executor the font loader loads on (its private mExecutor); set under [lock]. */
var FontMetadataLoader.executor: Executor?
    get() = LibraryFields.get(this, "mExecutor") as Executor?
    set(value) = LibraryFields.set(this, "mExecutor", value)

/**
 * EmojiCompat's background loader callback: hands the loaded metadata, or the failure, on to the
 * waiting callback and then shuts down the executor the fonts were loaded on.
 */
class FontCallback(
    private val callback: EmojiCompat.MetadataRepoLoaderCallback,
    private val executor: ThreadPoolExecutor,
) : EmojiCompat.MetadataRepoLoaderCallback() {
    override fun onLoaded(metadataRepo: MetadataRepo) {
        try {
            callback.onLoaded(metadataRepo)
        } finally {
            executor.shutdown()
        }
    }

    override fun onFailed(throwable: Throwable?) {
        try {
            callback.onFailed(throwable)
        } finally {
            executor.shutdown()
        }
    }
}

/** The application context that the background emoji loader (CacheHolder type 16) keeps in target. */
val CacheHolder.context: Any?
    get() = target
