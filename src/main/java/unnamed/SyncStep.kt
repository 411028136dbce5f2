package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The main-thread step that SyncRepository.syncItems runs (kind 2) once the synced items are published
 * through resultLiveData; it carries no state of its own, so it only brings the sync back to the main thread.
 */
class SyncStep(@JvmField val kind: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
