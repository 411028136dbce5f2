package unnamed

abstract class BaseDataProcessor(
    @JvmField val label: String,
    localStorage: LocalStorage,
    storageManager: StorageManager,
    factoryRegistry: FactoryRegistry,
    dispatcher: DataSyncDispatcher,
) : SyncRepository<SyncItem>(
    localStorage, factoryRegistry, dispatcher
) {

    /** The store that the processing step writes the records to. */
    @JvmField
    val storage: LocalStorage = localStorage

    /** The record class this processor syncs. */
    abstract override fun getDataClass(): Class<*>

    /** The parser that writes and reads this processor's record list. */
    abstract fun getRecordDescriptor(): JsonListParser

    fun createParser(): JsonListParser = getRecordDescriptor()

    /** The read-back after a sync: what the processing step stored under the label (as StartDefaultBlock reads it). */
    override fun loadStored(): List<*>? = storage.loadItems(label, createParser())

    final override fun startDefault(): LaunchedJob {
        return CoroutineBuilders.launchCoroutine(DispatchersHolder.io, null, StartDefaultBlock(this, null), 3)
    }

    /**
     * An empty list returns false without launching anything. Otherwise the call suspends until
     * the processing job finishes, then returns true.
     */
    final override suspend fun fetchItems(itemsToSync: List<SyncItem>): Boolean {
        val list: MutableList<Any?> = itemsToSync.toMutableList()
        if (list.isEmpty()) {
            return false
        }
        val job: JobHandle = processAsync(list)
        job.join()
        return true
    }

    final override fun processAsync(data: MutableList<Any?>): LaunchedJob {
        return CoroutineBuilders.launchCoroutine(DispatchersHolder.io, null, ProcessAsyncBlock(this, data, null), 3)
    }
}
