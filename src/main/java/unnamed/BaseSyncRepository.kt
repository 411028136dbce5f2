package unnamed

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/** The store of a synced repository's list, as AgentDataSync names it (one [LocalStorage] for every data class). */
typealias SyncStorage<T> = LocalStorage

/**
 * A repository of one synced list: [requestSync] hands the request to the app's [DataSyncDispatcher], which hands
 * the received list back through [onBatchReceived]; the subclasses store it ([sendBatch]) and read the stored list
 * back ([fetchAll]), both through [syncStorage] with the parser of [getDataClass].
 * The subclasses name the same members differently: each name below is one of those, and a subclass overrides the
 * one it knows.
 */
abstract class BaseSyncRepository<T>(
    @JvmField val syncStorage: LocalStorage,
    @JvmField val syncSource: Any?,
    @JvmField val dataSyncDispatcher: DataSyncDispatcher
) {
    @Volatile
    private var loading = false

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /** The class of the stored data (a subclass overrides this or [getDataType]). */
    open fun getDataType(): Class<*>? = null

    open fun getDataClass(): Class<*>? = getDataType()

    /** The sync type token of the data (kind and class). */
    open fun getTypeToken(): Any? = createDataKey()

    open fun createDataKey(): Any? = null

    /** The parser that writes the list to [syncStorage] and reads it back (the one the stored records are parsed with). */
    private fun listParser(): JsonListParser = JsonListParser(0, getDataClass())

    fun requestSync(force: Boolean) {
        setLoading(true)
        dataSyncDispatcher.requestSync(this, force)
    }

    fun refresh(force: Boolean) = requestSync(force)

    /** The received list: each subclass handles it under its own name of the one hook. */
    suspend fun onBatchReceived(list: List<T>?) {
        setLoading(false)
        syncBatch(list)
        isApplicable(list)
        updateLastUpdated(list)
        sync(list)
    }

    open suspend fun syncBatch(list: List<T>?) {
    }

    open suspend fun isApplicable(data: List<*>?) {
    }

    open suspend fun updateLastUpdated(list: List<T>?) {
    }

    open suspend fun sync(itemsToSync: List<T>?) {
    }

    /** Stores the list; the result says whether it was stored. */
    fun sendBatch(list: List<*>): Deferred<Boolean> =
        AppScopes.application.async(Dispatchers.IO) { syncStorage.store(list, listParser()) }

    fun createChecker(list: List<*>): Deferred<Boolean> = sendBatch(list)

    fun validate(list: List<*>): Deferred<Boolean> = sendBatch(list)

    /** Reads the stored list back (empty when nothing is stored). */
    @Suppress("UNCHECKED_CAST")
    fun fetchAll(): Deferred<List<T>> =
        AppScopes.application.async(Dispatchers.IO) { (loadStored() as List<T>?) ?: emptyList() }

    /** The stored list, as [sendBatch] wrote it; BaseDataProcessor reads its records under its label instead. */
    open fun loadStored(): List<*>? = syncStorage.load(listParser())

    fun createFetchJob(): Deferred<List<T>> = fetchAll()

    fun createJob(): Deferred<List<T>> = fetchAll()

    fun syncJob(): Deferred<List<T>> = fetchAll()

    /** The stored-list read under the name initItems calls it by (awaited there with fetchAll). */
    fun fetchSource(): Deferred<List<T>> = fetchAll()

    /** BaseDataProcessor's names of the same two steps: read the stored list back, store the given records. */
    open fun startDefault(): LaunchedJob = fetchAll()

    open fun processAsync(data: MutableList<Any?>): LaunchedJob = sendBatch(data)

    open fun reset() {
    }

    open fun onReset() {
    }

    open fun resetLastUpdate() {
    }

    open fun clear() {
    }

    open fun clearCache() {
    }

    open fun clearPendingItem() {
    }
}

suspend fun <T> Deferred<T>.awaitResult(): T = await()

suspend fun Deferred<Boolean>.checkSuspend(): Boolean = await()

suspend fun <T> Deferred<T>.fetchAll(): T = await()
