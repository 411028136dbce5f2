package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope

/**
 * The coroutine scopes the app launches its background work in: the global scope (its callers name the
 * dispatcher), and scopes bound to the IO and main dispatchers.
 */
@OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
object DispatchersHolder {
    @JvmField
    val scope: CoroutineScope = GlobalScope

    @JvmField
    val io: CoroutineScope = CoroutineScope(Dispatchers.IO)

    @JvmField
    val Main: CoroutineScope = CoroutineScope(Dispatchers.Main)
}
