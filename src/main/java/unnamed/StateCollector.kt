package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The permissions screen's collector (resumeCoroutine): each permission step that arrives goes to the view model. */
class StateCollector(@JvmField val kind: Int, @JvmField val viewModel: PermissionFlowViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.handlePermissionEvent(value as PermissionDialogEntity)
    }
}
