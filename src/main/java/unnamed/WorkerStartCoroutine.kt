package unnamed

import androidx.work.CoroutineWorker

/**
 * Builds the block that stores the worker's foreground info in [future].
 */
fun workerStart(future: JobFuture, worker: CoroutineWorker): suspend LaunchScope.() -> Unit = {
    val target = future
    val info = worker.getForegroundInfo()
    target.delegate.set(info)
}
