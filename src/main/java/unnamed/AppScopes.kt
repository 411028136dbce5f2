package unnamed

import kotlinx.coroutines.CoroutineScope

/** The coroutine scopes that live as long as the app: [application] is the app's global scope. */
object AppScopes {
    @JvmField
    val application: CoroutineScope = DispatchersHolder.scope
}
