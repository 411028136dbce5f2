package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Resumes a suspended caller with an error once the dispatcher runs it (DeviceUtils.dispatchError, kind 7): the
 * throw reaches the caller after a dispatch, as Retrofit's suspendAndThrow does.
 */
class DispatchedError(@JvmField val continuation: Continuation<*>, @JvmField val kind: Int, @JvmField val error: Throwable) : Runnable {
    override fun run() {
        continuation.intercepted().resumeWithException(error)
    }
}
