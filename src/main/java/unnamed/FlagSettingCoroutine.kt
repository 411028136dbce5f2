package unnamed

/**
 * Builds a suspending function that runs [upstream] on its argument, marks the result
 * as completed and returns it.
 */
fun flagSetting(
    upstream: suspend (CompletionResult) -> CompletionResult
): suspend (CompletionResult) -> CompletionResult = { value ->
    val result = upstream(value)
    result.completed.set(true)
    result
}
