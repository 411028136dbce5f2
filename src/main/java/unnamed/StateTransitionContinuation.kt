/*
 * Applies one queued store message: read requests (re)load state depending on the current phase,
 * and update messages go to handleUpdate.
 */
package unnamed

/** Handles one queued [StoreMessage] for this store. */
suspend fun StateStore.transition(transition: StoreMessage) {
    when (transition) {
        is ReadMessage -> when (val current = stateFlow.value) {
            is DataState -> Unit
            is FailedState -> if (current === transition.lastState) readAndInit()
            UninitializedState -> readAndInit()
            is FinalState -> error("Can't read in final state.")
            else -> Unit
        }
        is UpdateMessage -> handleUpdate(transition)
        else -> Unit
    }
}
