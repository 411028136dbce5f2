package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Collects the shared state into a collector bound to [viewModel]; never returns normally.
 */
suspend fun resumeCoroutine(viewModel: PermissionFlowViewModel) {
    val serviceHolder = AppContainer.getInstance().services as ServiceHolder2
    val state = serviceHolder.getValue2().state

    val collector = StateCollector(3, viewModel)

    // Suspends here while the collector receives each state value.
    (state as kotlinx.coroutines.flow.Flow<Any?>).collect(collector)
}

/** resumeCoroutine as the coroutine block PermissionFlowViewModel launches in its scope. */
class ResumeCoroutine(
    private val viewModel: PermissionFlowViewModel,
    completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { resumeCoroutine(viewModel) }.startCoroutineUninterceptedOrReturn(continuation)
}
