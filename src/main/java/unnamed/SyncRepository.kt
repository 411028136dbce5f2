/*
 * Keeps an in-memory list of synced items and publishes it through a BehaviorSubject. refresh
 * launches a load task, requests a sync and returns the subject at once. sync runs fetchItems and,
 * only when that succeeds, awaits the sync job's result, replaces the item list with a fresh
 * synchronized list, emits it and then runs a sync step on the main dispatcher. clear empties the
 * list and the cache without emitting.
 */
package unnamed

import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers as _CoroutinesKt
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

abstract class SyncRepository<Y : SyncItem>(
    storage: LocalStorage,
    mapperFactory: FactoryRegistry?,
    dataSyncDispatcher: DataSyncDispatcher
) : BaseSyncRepository<SyncItem>(storage, mapperFactory, dataSyncDispatcher) {

    @JvmField
    val resultLiveData: BehaviorSubject<List<Y>> = BehaviorSubject.create()
    @JvmField
    var items: MutableList<Y> = Collections.synchronizedList(ArrayList<Y>())
    @JvmField
    val itemCache: ConcurrentHashMap<String, IssueStore> = ConcurrentHashMap<String, IssueStore>()

    final override fun clear() {
        items.clear()
        itemCache.clear()
    }

    final override suspend fun sync(itemsToSync: List<SyncItem>?) {
        syncItems(this@SyncRepository, itemsToSync)
    }

    abstract suspend fun fetchItems(itemsToSync: List<Y>): Boolean

    /** The parser of one page of this repository's items (the base's list parser over getDataClass). */
    open fun createPageQuery(): JsonListParser? = JsonListParser(0, getDataClass())

    /** Writes the items to the store; the Deferred ends true once they are saved. */
    fun saveItems(list: List<*>): Deferred<Boolean> = sendBatch(list)

    /**
     * Scans under the list's own lock, as synchronizedList requires for iteration; reading items
     * once first keeps the scan on one list even if sync swaps it. Ids compare with ==, so a null
     * id matches an item whose id is null.
     */
    fun findItemById(itemId: String?): Y? {
        val list = items
        synchronized(list) {
            for (item in list) {
                if (item.id() == itemId) {
                    return item
                }
            }
        }
        return null
    }

    /**
     * Null until the subject first emits.
     */
    val currentItems: List<Y?>?
        get() = resultLiveData.value

    fun refresh(): BehaviorSubject<List<Y>> {
        CameraPhotoHelper.launchAsync(
            DispatchersHolder.scope, AppConstants.defaultConfig,
            ListInitContinuation(this, null),
            2
        )
        requestSync(
            false
        )
        return resultLiveData
    }

    companion object {
        @JvmStatic
        suspend fun <Y : SyncItem> syncItems(repository: SyncRepository<Y>, itemsToSync: List<SyncItem>?) {
            if (itemsToSync == null || !repository.fetchItems(itemsToSync as List<Y>)) {
                return
            }

            val job = repository.syncJob()
            val loaded: List<Y> = job.awaitResult() as List<Y>
            // A new list is assigned rather than the old one refilled, so code still holding the
            // previous list keeps its previous contents.
            val items = Collections.synchronizedList(ArrayList<Y>(loaded))
            repository.items = items
            repository.resultLiveData.onNext(items)

            withContext(
                _CoroutinesKt.Main,
                SyncStep(2, null)
            )
        }
    }
}
