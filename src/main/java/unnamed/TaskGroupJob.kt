/*
 * Collects one flow of a group into a shared channel, giving SampleEmitter this job's index. A
 * shared counter lets the last job to finish, normally or by exception, close the channel for all.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.atomic.AtomicInteger

class TaskGroupJob(private val tasks: Array<Flow<Any?>>,
                   private val index: Int,
                   private val remaining: AtomicInteger,
                   private val channel: Channel<Any?>) {

    suspend fun run() {
        try {
            val task = tasks[index]
            val emitter = SampleEmitter(channel, index)
            task.collect(emitter)
        } finally {
            // the last task to finish closes the channel
            if (remaining.decrementAndGet() == 0) {
                channel.close()
            }
        }
    }
}
