package unnamed

/**
 * Three values that are replaced in place: the Wi-Fi network vehicle identification is connected
 * to (id, name, detail), or a list screen's adapter and its current entries.
 */
class MutableTriple(@JvmField var first: Any?, @JvmField var second: Any?, @JvmField var third: Any?)
