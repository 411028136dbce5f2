package unnamed

/** The shared action AppUtils creates once with itself; kind picks its role (AppUtils makes kind 22). */
class IndexedAction(@JvmField val kind: Int)
