package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * The permissions screen's collector (resumeCoroutine): the state it collects is the drivers' list (UserItemRepository's
 * state, null while none is stored), which goes to the view model's last observed LiveData, rationaleState (the
 * screen's observers come in the order of OnboardingObserver's kinds, whose last one takes the drivers' list).
 */
class StateCollector(@JvmField val kind: Int, @JvmField val viewModel: PermissionFlowViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        viewModel.rationaleState.setValue(value)
    }
}
