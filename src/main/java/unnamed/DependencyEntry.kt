package unnamed

/**
 * One dependency of a ComponentBinding: the key it needs and its kind (0 optional, 1 required, 2 the set of all
 * providers of the key).
 */
class DependencyEntry(@JvmField val key: DependencyKey, @JvmField val kind: Int) {
    override fun toString(): String {
        val what = when (kind) {
            1 -> "required"
            0 -> "optional"
            else -> "set"
        }
        return "Dependency{anInterface=$key, type=$what}"
    }
}
