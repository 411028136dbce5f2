package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Where the sync repositories read their stored data: the IO dispatcher. */
object SyncDispatchers {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
