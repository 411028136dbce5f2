package unnamed

/** Parsing of decimal numbers that gives null instead of throwing. */
object LongParser {
    @JvmStatic
    fun parseLongOrNull(text: String): Long? = text.toLongOrNull()
}
