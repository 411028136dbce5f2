package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.work.CoroutineWorker

/**
 * Builds the block that stores the worker's foreground info in [future].
 */
fun workerStart(future: JobFuture, worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    val target = future
    val info = worker.getForegroundInfo()
    target.delegate.set(info)
}
