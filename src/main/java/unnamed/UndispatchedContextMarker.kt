package unnamed

import kotlin.coroutines.CoroutineContext

/** Marks a context whose coroutine was started undispatched (UndispatchedCoroutine adds it once). */
object UndispatchedContextMarker : CoroutineContext.Element, CoroutineContext.Key<UndispatchedContextMarker> {
    override val key: CoroutineContext.Key<*>
        get() = this
}
