package unnamed

import java.nio.charset.Charset
import okhttp3.internal.readBomAsCharset
import okio.BufferedSource

/**
 * Reads a response body's byte-order mark: the charset it names, or the given default when the
 * body has none (OkHttp's own BOM check, which also skips the mark).
 */
object ByteStreams {
    @JvmStatic
    fun readBomAsCharset(source: BufferedSource, default: Charset): Charset = source.readBomAsCharset(default)
}
