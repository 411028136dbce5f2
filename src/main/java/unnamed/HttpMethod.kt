package unnamed

import okhttp3.internal.toNonNegativeInt

/** The header-value parsing that SystemUtils.parseCacheControl (okhttp's CacheControl.parse) uses. */
object HttpMethod {
    /** okhttp's toNonNegativeInt: the value as a non-negative int, capped at Int.MAX_VALUE; the default when it isn't a number. */
    @JvmStatic
    fun parseIntOrDefault(defaultValue: Int, value: String?): Int = value.toNonNegativeInt(defaultValue)

    /** The value as an int, or the default when it is null or not a number (OemPowerPolicy's build-number part). */
    @JvmStatic
    fun parseIntOr(defaultValue: Int, value: String?): Int = value?.toIntOrNull() ?: defaultValue
}
