/*
 * Keeps the latest distraction record with its last-update time and success flag. The combined
 * value is cached in an atomic reference and posted to an emitter. fetchData loads the cache in
 * the background when it is empty, then calls refresh. updateLastUpdated records whether a synced
 * list passed validation, stamps the time only on success, and then reloads the cache.
 */
package unnamed

import com.privilia.bestdriver.data.model.DistractionData
import java.util.concurrent.atomic.AtomicReference

class DistractionDataSync(
    storage: LocalStorage, private val prefs: StorageManager, multiRole: FactoryRegistry,
    dataSyncDispatcher: DataSyncDispatcher
) : BaseSyncRepository<DistractionData>(storage, multiRole, dataSyncDispatcher) {
    private val lastUpdateStateKey = "p_d_last_upd_st_key"
    private val lastUpdateTimeKey = "p_d_last_upd_ti_key"
    override fun getDataClass(): Class<*> {
        return DistractionData::class.java
    }

    override fun getTypeToken(): ClassTypeProvider {
        return ClassTypeProvider(0, DistractionData::class.java)
    }

    private val resultLiveData = EventEmitter<DistractionInfo?>()
    override fun resetLastUpdate() {
        prefs.set(lastUpdateStateKey, false, false)
    }

    suspend override fun updateLastUpdated(list: List<DistractionData>?) {
        // A null list counts as invalid and clears the success flag.
        val validData = if (list != null) validate(list).checkSuspend() else false
        if (validData) {
            prefs.set(lastUpdateStateKey, true, false)
            val currentTime = System.currentTimeMillis()
            prefs.set(lastUpdateTimeKey, currentTime, false)
        } else {
            prefs.set(lastUpdateStateKey, false, false)
        }
        loadCachedData()
    }

    fun fetchData(): EventEmitter<DistractionInfo?> {
        CoroutineLauncher.launch(DispatchersHolder.scope, SyncDispatchers.dispatcher) {
            if (cachedValue.get() == null) {
                loadCachedData()
            }
        }
        refresh(false)
        return resultLiveData
    }

    suspend fun loadCachedData() {
        val list = createJob().awaitResult()
        // An empty result leaves the cache and the emitter untouched, so observers keep the
        // previous value.
        if (list.isNotEmpty()) {
            // Only the first list element is wrapped, together with the time and flag read from
            // prefs at this moment.
            cachedValue.set(
                DistractionInfo(
                    prefs.getLong(lastUpdateTimeKey),
                    prefs.getBoolean(lastUpdateStateKey, false),
                    list[0]
                )
            )
            resultLiveData.post(cachedValue.get())
        }
    }

    override fun clearCache() {
        cachedValue.set(null)
    }

    private val cachedValue = AtomicReference<DistractionInfo?>()


}
