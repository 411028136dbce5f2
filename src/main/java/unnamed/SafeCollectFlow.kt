/*
 * A Flow wrapper whose behaviour depends on tag. Tag 0 collects the source through a catching call
 * and hands any throwable to an error handler. Any other tag wraps the collector with a success
 * block and runs the source through it.
 */
package unnamed

import kotlinx.coroutines.flow.Flow

class SafeCollectFlow(
    private val source: Flow<Any?>,
    private val handler: Any,
    private val tag: Int
) : Flow<Any?> {

    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Any?>) {
        when (tag) {
            0 -> {
                // Функция error-обработчика (получает collector и Throwable)
                val errorBlock = handler as suspend (SuspendFunction, Throwable) -> Unit
                val e: Throwable? = EmptyValue.runAndCatch(source, collector)
                // A null result means collection finished without a throwable, so the error
                // handler is skipped.
                if (e != null) {
                    errorBlock(collector, e)
                }
            }
            else -> {
                val successBlock = handler as SuspendBlock
                // Создаем wrapper collector, который вызывает successBlock
                val safeCollector = SuspendInvoker(
                    collector,
                    1,
                    successBlock
                )
                source.run(safeCollector)
            }
        }
    }
}
