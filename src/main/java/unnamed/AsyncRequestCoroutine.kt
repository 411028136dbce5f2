package unnamed

/**
 * Suspends for as long as state.collect runs, handing each value to a ViewModelCollector for
 * viewModel.
 */
suspend fun collectDriverFlow(viewModel: DriverListViewModel) {
        val holder = AppContainer.getInstance().services
        val state = holder.getValue2().valueState
        val collector = ViewModelCollector(5, viewModel)
        state.collect(collector)
    }
