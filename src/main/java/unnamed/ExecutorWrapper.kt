package unnamed

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * The coroutine dispatcher that a Firebase component factory builds over the executor it looks
 * up under the Background qualifier (kotlinx `asCoroutineDispatcher`), under the name the
 * factories call it by.
 */
fun ExecutorWrapper(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
