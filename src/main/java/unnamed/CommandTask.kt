package unnamed

import java.util.concurrent.CompletableFuture

/**
 * One run of the remote-command poll. It ends when the commands are handled, or, when the server
 * gave the batch an id, when the acknowledgement answers.
 */
class CommandTask {

    @JvmField
    val result = CompletableFuture<TaskStatus>()

    fun complete(status: TaskStatus) {
        result.complete(status)
    }
}
