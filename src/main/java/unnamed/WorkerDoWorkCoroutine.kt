package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.work.CoroutineWorker

/**
 * Builds the block that runs the worker and passes its result or failure to the worker's future.
 */
fun workerDoWork(worker: CoroutineWorker): suspend CoroutineScope.() -> Unit = {
    try {
        // Any Throwable, including cancellation, fails the future instead of propagating.
        val result = worker.doWork()
        worker.T.set(result)
    } catch (e: Throwable) {
        worker.T.setException(e)
    }
}
