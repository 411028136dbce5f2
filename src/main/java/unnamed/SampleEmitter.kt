package unnamed

/**
 * Wraps each value with idx so the receiver knows which source emitted it.
 */
class SampleEmitter(scope: ProducerChannel, private val idx: Int): kotlinx.coroutines.flow.FlowCollector<Any?> {
    private val channel: ValueChannel = scope;
    override suspend fun emit(value: Any?) {
        channel.send(IndexedUpdate(idx, value));
        // Give other coroutines a chance to run
        yield();
    }
}
