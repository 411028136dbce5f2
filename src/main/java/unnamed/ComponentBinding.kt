package unnamed

/**
 * A component registered with ComponentRuntime: the interfaces it provides, the dependencies it needs, when it is
 * created (instantiation 1: always eagerly; 2: eagerly in the default app; else lazily) and its type (0 a plain
 * component; otherwise a contribution to the set of each interface).
 */
class ComponentBinding(
    @JvmField val providedInterfaces: Set<DependencyKey>,
    @JvmField val dependencies: Set<DependencyEntry>,
    @JvmField val instantiation: Int,
    @JvmField val type: Int,
) {
    override fun toString(): String =
        "Component<$providedInterfaces>{$instantiation, type=$type, deps=$dependencies}"
}
