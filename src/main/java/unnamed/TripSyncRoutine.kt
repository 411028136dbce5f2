package unnamed

import kotlinx.coroutines.CoroutineScope

/** Holds a permit of the controller's semaphore while it fetches, then syncs the result or reports the failure. */
class TripSyncRoutine(private val controller: SyncController) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        controller.rateGate.acquire()
        try {
            val response = controller.source.fetch()
            if (response.isSuccess) controller.syncItems(response.data) else controller.onSyncFailed()
        } finally {
            controller.rateGate.release()
        }
    }
}
