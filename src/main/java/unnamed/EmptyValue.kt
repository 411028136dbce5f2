@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

/** kotlinx-coroutines' flow internals that the project's flow copies reach under this name. */
object EmptyValue {
    /** The flows' stand-in for a null value (kotlinx's NULL symbol). */
    @JvmField
    val NULL: Any = kotlinx.coroutines.flow.internal.NULL

    /** Collects the source into the collector; gives back the upstream failure, or null (kotlinx's catchImpl). */
    suspend fun runAndCatch(source: Flow<Any?>, collector: FlowCollector<Any?>): Throwable? = source.catchImpl(collector)
}
