package unnamed

/** How a command task ended. */
enum class TaskStatus {
    SUCCESS,
    FAILURE
}
