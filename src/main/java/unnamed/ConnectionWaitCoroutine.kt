package unnamed

import io.reactivex.internal.util.NotificationLite as ResultState

/**
 * Fetches again when there is no result yet or the last one has completed or failed.
 */
private suspend fun AgentDataSync.waitForConnection() {
    val result = resultSink.latest.get()

    // An in-progress result is left alone so a second fetch does not overlap it.
    if (result == null || ResultState.isComplete(result) || ResultState.isError(result)) {
        fetchAndEmit()
    }
}
