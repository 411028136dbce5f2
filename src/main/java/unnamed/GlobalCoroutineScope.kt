package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

/** kotlinx's GlobalScope under AgentDataSync's name (its Java-side INSTANCE). */
object GlobalCoroutineScope {
    @JvmField
    val INSTANCE: CoroutineScope = DispatchersHolder.scope
}

/** kotlinx's IO dispatcher under AgentDataSync's name (its Java-side INSTANCE). */
object IoDispatcher {
    @JvmField
    val INSTANCE: CoroutineContext = SyncDispatchers.dispatcher
}
