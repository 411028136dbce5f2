/*
 * Tags each value collected from a flow with this emitter's index and sends it into a shared
 * channel, suspending while the channel is full.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.yield

class SampleEmitter(scope: Channel<Any?>, private val idx: Int): kotlinx.coroutines.flow.FlowCollector<Any?> {
    private val channel: Channel<Any?> = scope;
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(idx, value));
        // Give other coroutines a chance to run
        yield();
    }
}
