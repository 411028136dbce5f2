package unnamed

/** The app's tracking component: AppContainer's appComponent (SharedHolder2's location prompt tracks through it). */
val AppServices.tracking: Any? get() = AppContainer.getInstance().appComponent
