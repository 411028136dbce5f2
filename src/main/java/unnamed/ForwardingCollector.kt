package unnamed

/**
 * A collector that hands every value on to [downstream] (CacheHolder passes it to its
 * SessionFlowSource). When [transform] is set, each value goes through it first; CacheHolder
 * passes null, so values go on unchanged.
 */
class ForwardingCollector(
    @JvmField val downstream: kotlinx.coroutines.flow.FlowCollector<Any?>,
    @JvmField val transform: ((Any?) -> Any?)?
) : kotlinx.coroutines.flow.FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val t = transform
        downstream.emit(if (t != null) t(value) else value)
    }
}
