package unnamed

import com.privilia.bestdriver.data.model.DiscountPreviewData
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Repository for fetching and managing discount preview data.
 */
class DiscountPreviewRepository(
    storage: LocalStorage,
    dependencies: FactoryRegistry?,
    dataSyncDispatcher: DataSyncDispatcher
) : BaseSyncRepository<DiscountPreviewData>(storage, dependencies, dataSyncDispatcher) {

    val _resultFlow = IssueStore()

    val _pendingItem = AtomicReference<Any?>()

    override fun getDataClass(): Class<*> {
        return DiscountPreviewData::class.java
    }

    override fun createDataKey(): DataKey {
        return DataKey(0, DiscountPreviewData::class.java)
    }

    override fun onReset() {
        // No operation needed
    }

    override fun clearPendingItem() {
        _pendingItem.set(null)
    }

    override suspend fun isApplicable(data: List<*>?) {
        var isReady = false
        if (data != null) {
            // Refresh runs only when data is present and the checker reports ready.
            isReady = createChecker(data).await()
        }
        if (isReady) {
            refreshPreview()
        }
    }

    /**
     * Use for subscribe to preview data
     *
     * @return store with preview data
     */
    fun loadPreview(): IssueStore {
        AppScopes.application.launch(Dispatchers.Default) {
            refreshPreview()
        }
        // Start the synchronization: the server's preview comes back through isApplicable.
        requestSync(false)

        return _resultFlow
    }

    /**
     * Use for fetch new preview data
     */
    suspend fun refreshPreview() {
        val items = createFetchJob().await()
        // An empty fetch keeps the previous pending item and posts nothing.
        if (!items.isEmpty()) {
            _pendingItem.set(items[0])
            _resultFlow.post(_pendingItem.get())
        }
    }
}
