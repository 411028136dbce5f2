package unnamed

/** The coroutine lock that DataStoreInitializer holds across an update (kotlinx Mutex). */
typealias SuspendLock = kotlinx.coroutines.sync.Mutex
