package unnamed

import okhttp3.internal.toNonNegativeInt

/** The header-value parsing that SystemUtils.parseCacheControl (okhttp's CacheControl.parse) uses. */
object HttpMethod {
    /** okhttp's toNonNegativeInt: the value as a non-negative int, capped at Int.MAX_VALUE; the default when it isn't a number. */
    @JvmStatic
    fun parseIntOrDefault(defaultValue: Int, value: String?): Int = value.toNonNegativeInt(defaultValue)
}
