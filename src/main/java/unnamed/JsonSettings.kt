package unnamed

/**
 * The settings of the project's Json (kotlinx-serialization's JsonConfiguration, on the project's copy): whether
 * enum names are matched ignoring case (ignoreCase, read as decodeEnumsCaseInsensitive too) and whether elements
 * are also found by their alternative names (NameList). The defaults are kotlinx's.
 */
class JsonSettings(
    @JvmField val ignoreCase: Boolean = false,
    @JvmField val useAlternativeNames: Boolean = true,
) {
    val decodeEnumsCaseInsensitive: Boolean
        get() = ignoreCase
}
