package unnamed

import java.util.Collections
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal suspend fun initItems(repository: SyncRepository<SyncItem>) {
    // Loads only when items is null or empty. Otherwise nothing is fetched or posted.
    if (repository.items == null || repository.items!!.isEmpty()) {
        val items: List<SyncItem> = repository.fetchSource().fetchAll()
        // A sync that brought the server's list in during the read keeps it: the stored list read is no newer.
        if (repository.items.isNotEmpty()) return
        repository.items =
            Collections.synchronizedList(ArrayList(items))
        repository.resultLiveData.onNext(repository.items)
    }
}

/** SyncRepository.refresh's block: loads the stored items into the repository (initItems). */
internal class ListInitContinuation(
    private val repository: SyncRepository<*>,
    completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        initItems(repository as SyncRepository<SyncItem>)
    }

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        ::run.startCoroutineUninterceptedOrReturn(completion)
}
