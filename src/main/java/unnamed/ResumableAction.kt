package unnamed

// Suspend action whose invocation always fails with a NullPointerException.
class ResumableAction : suspend () -> Unit {

    /**
     * Callers must handle the exception, because this action never completes normally.
     */
    override suspend fun invoke() {
        throw NullPointerException()
    }
}
