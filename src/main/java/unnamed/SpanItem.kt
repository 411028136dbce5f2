package unnamed

/**
 * A full-span item of the span lookup, keyed by its adapter position; the key moves when items are
 * inserted or removed before it.
 */
class SpanItem(@JvmField var key: Int)
