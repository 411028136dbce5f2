/*
 * Runs a suspending transform on a held value under a lock and rejects the call once a flag is
 * set. The result is written out only when it differs from the current value.
 */
package unnamed

internal class DataStoreInitializer<T>(
    private val dataStore: SuspendLock,
    private val initTasksList: SerializableFlag,
    private val migrationsInitializer: ValueWrapper,
    private val scope: DataWriter
) {
    suspend fun updateData(transform: suspend (T) -> T): T {
        dataStore.lock()
        try {
            if (initTasksList.enabled) {
                throw IllegalStateException("InitializerApi.updateData should not be called after initialization is complete.")
            }
            val currentState = migrationsInitializer.value

            val newState = transform(currentState as T)

            // An unchanged result skips both the write and the reassignment.
            if (newState != migrationsInitializer.value) {
                scope.writeData(newState)
                migrationsInitializer.value = newState
            }

            return migrationsInitializer.value as T
        } finally {
            // Unlocking in finally releases the lock even when the transform or the write throws.
            dataStore.unlock(null)
        }
    }
}
