/*
 * Starts a producer coroutine on a new channel sized from the config, then hands that coroutine to
 * collectInto with the source collector.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.FlowCollector

class FlowCollector2<T> (
    private val source: FlowCollector<T>,
    private val config: FlowConfig,
) {

    suspend fun collect(scope: CoroutineScope) {
        // the optimized capacity (-3) is produced with the default buffered capacity (-2)
        val capacity = if (config.capacity == -3) -2 else config.capacity

        // ATOMIC means the producer cannot be cancelled before it starts running.
        val start = CoroutineStart.ATOMIC
        val block = config.producerBlock
        val channel = AppUtil.createChannel(capacity, 4, config.onBufferOverflow)
        val context = DispatchedTaskUtils.newCoroutineContext(scope, config.context)

        val producerCoroutine = ProducerCoroutine<T>(context, channel)
        start.invoke(block, producerCoroutine, producerCoroutine)
        return collectInto(source, producerCoroutine, true)
    }



}
