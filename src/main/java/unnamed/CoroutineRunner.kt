/*
 * Adapts two kinds of payload to a Flow, chosen by kind: 0 runs payload as a suspend block on a
 * SafeValueCollector that wraps the collector and the current context, and any other value treats
 * payload as an array of flows handed, with the collector, to ParallelCollectCoroutine, which is
 * started undispatched in the caller's continuation.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import java.io.Serializable
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CoroutineRunner(
    val kind: Int,
    val payload: Serializable,
) : Flow<Any?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        if (kind == 0) {
            val ctx = SafeValueCollector(collector, coroutineContext)
            try {
                (payload as suspend (SafeValueCollector) -> Unit).invoke(ctx)
            } finally {
                // Runs even when the block throws or is cancelled.
                ctx.release()
            }
            return
        } else {
            val tasks = payload as Array<Flow<Any?>>
            val op = ObjectFactory(11, tasks)
            val d = TaskOptions(3, null, 1)
            val slot = ParallelCollectCoroutine(tasks, op, d, collector, null)
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val k = ContextContinuation(continuation.context, continuation)
                CoroutineFailureHandler.startUndispatched(k, k, slot)
            }
        }
    }
}
