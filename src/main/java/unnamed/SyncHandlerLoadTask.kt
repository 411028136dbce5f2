package unnamed

import java.lang.reflect.Type
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The stored-list load that CampaignStreakFetcher's constructor launches: the list stored under the fetcher's
 * stateHolder key is read with the type it was given (the streaks' type token), kept as the fetcher's streaks and
 * handed to its cache on the main thread (LoadedDataDelivery). Nothing stored yet: nothing is handed on.
 */
class SyncHandlerLoadTask(
    private val fetcher: CampaignStreakFetcher,
    private val type: Type,
    private val completion: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The launched block: runs [run] in the coroutine of [completion]. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        (::run).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        val json = (fetcher.storageManager as StorageManager).getString(fetcher.stateHolder as String) ?: return
        val stored: List<*> = AppServices.getGson().fromJson(json, type) ?: return
        val list = synchronized(fetcher.streaks) {
            fetcher.streaks.clear()
            fetcher.streaks.addAll(stored)
            ArrayList(fetcher.streaks)
        }
        withContext(Dispatchers.Main) { LoadedDataDelivery(fetcher, list).deliver() }
    }
}
