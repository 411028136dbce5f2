package unnamed

import unnamed.DataKey as DataTypeToken
import com.privilia.main_activity.tabs.policy.AgentData

/**
 * [BaseSyncRepository] for [AgentData]. The first loaded entry is emitted through [resultSink].
 */
class AgentDataSync(
    storage: SyncStorage<AgentData?>,
    deviceIdProvider: DeviceIdProvider?,
    dataSyncDispatcher: DataSyncDispatcher
) : BaseSyncRepository<AgentData?>(storage, deviceIdProvider, dataSyncDispatcher) {

    val resultSink = EventEmitter<AgentData?>()

    /**
     * Loads the stored data in the background, starts syncing and returns [resultSink].
     */
    fun startSync(): EventEmitter<AgentData?> {
        // The stored entry is fetched on the IO dispatcher, so startSync returns the sink before
        // anything is emitted.
        CoroutineLauncher.launch(GlobalCoroutineScope.INSTANCE, IoDispatcher.INSTANCE, {
            fetchAndEmit()
        }, 2)
        // Start the synchronization.
        requestSync(false)
        return resultSink
    }

    override fun getTypeToken(): DataTypeToken {
        return DataTypeToken(0, AgentData::class.java)
    }

    override fun getDataType(): Class<*> {
        return AgentData::class.java
    }

    /**
     * No-op for [AgentData].
     */
    override fun reset() {
    }

    /**
     * Sends the batch and, when that succeeds, reloads the stored data.
     */
    override suspend fun syncBatch(list: List<AgentData?>?) {
        // A null list counts as not sent, and nothing is reloaded.
        val sent = if (list != null) sendBatch(list).await() else false
        if (sent as Boolean) {
            fetchAndEmit()
        }
    }

    /**
     * Emits the first entry returned by [fetchAll] into [resultSink].
     */
    suspend fun fetchAndEmit() {
        val batch = fetchAll().await() as List<AgentData?>
        // An empty result emits nothing; of several entries only the first is emitted.
        if (batch.isNotEmpty()) {
            resultSink.emit(batch[0])
        }
    }
}
