package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The permissions screen's coroutine (PermissionFlowViewModel.observePermissionEvents launches it
 * on the main dispatcher after each permission result): publishes the permissions' granted states
 * again (refreshPermissionStatuses), so the switches follow what the user chose.
 */
class ObservePermissionsCoroutine(
    @JvmField val viewModel: PermissionFlowViewModel,
    @JvmField val completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.refreshPermissionStatuses()
        return Unit
    }
}
