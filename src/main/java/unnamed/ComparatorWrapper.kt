package unnamed

/**
 * Orders entries by the key the selector gives (kind 0: issues, kind 1: section headers); nulls first.
 */
class ComparatorWrapper(val selector: (Any?) -> Comparable<*>?, val kind: Int) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int = compareValues(selector(a), selector(b))
}
