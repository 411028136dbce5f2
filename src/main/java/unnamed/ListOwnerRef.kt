package unnamed

/**
 * Points a TypedHolder list answer (type 21) at the list's owner: a MutableTriple of the adapter
 * (first) and the current entries (second).
 */
interface ListOwnerRef {
    val owner: Any?
}
