package unnamed

/**
 * The sort key of a list entry: kind 0 an Issue's type in declaration order, kind 1 a section header's raw row.
 */
class IssueComparator(val kind: Int) : (Any?) -> Comparable<*>? {
    override fun invoke(item: Any?): Comparable<*>? = when (kind) {
        0 -> (item as Issue).type.ordinal
        else -> (item as AdapterSection).rawPosition
    }
}
