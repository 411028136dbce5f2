package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * The job implementation that BitmapUtils.throwIfNotCompleted casts a context's job to: kotlinx.coroutines' Job,
 * whose cancellation cause it throws.
 */
typealias JobHandleImpl = Job

@OptIn(InternalCoroutinesApi::class)
fun Job.toException(): Throwable = getCancellationException()
