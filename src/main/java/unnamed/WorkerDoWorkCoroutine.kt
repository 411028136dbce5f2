package unnamed

import androidx.work.CoroutineWorker

/**
 * Builds the block that runs the worker and passes its result or failure to the worker's future.
 */
fun workerDoWork(worker: CoroutineWorker): suspend LaunchScope.() -> Unit = {
    try {
        // Any Throwable, including cancellation, fails the future instead of propagating.
        val result = worker.doWork()
        worker.T.set(result)
    } catch (e: Throwable) {
        worker.T.setException(e)
    }
}
