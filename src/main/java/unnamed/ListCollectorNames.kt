package unnamed

/** What a store's start-up task is handed: the store's start-up access to its data (the library's InitializerApi). */
typealias WorkScope = Any?

/** Runs the store's migrations once, at its start, as the library's migration initializer does. */
suspend fun processAll(list: List<*>, scope: WorkScope) {
    (StoreMigrations.initializer(list) as suspend (Any?) -> Unit).invoke(scope)
}
