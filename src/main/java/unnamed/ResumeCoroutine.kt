package unnamed

/**
 * Collects the shared state into a collector bound to [viewModel]; never returns normally.
 */
suspend fun resumeCoroutine(viewModel: PermissionFlowViewModel) {
    val serviceHolder = AppContainer.getInstance().services as ServiceHolder2
    val state = serviceHolder.getValue2().state

    val collector = StateCollector(3, viewModel)

    // Suspends here while the collector receives each state value.
    state.collect(collector)
}
