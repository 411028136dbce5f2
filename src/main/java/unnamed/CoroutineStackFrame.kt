/*
 * Links a coroutine frame to its calling frame, with an optional stack trace element.
 */
package unnamed

interface CoroutineStackFrame {
    val callerFrame: CoroutineStackFrame?
    fun getStackTraceElement(): StackTraceElement?
}
