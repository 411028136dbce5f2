/*
 * Adapts a call to one of three behaviours chosen by kind. Kind 0 forwards to a wrapped suspend
 * function, storing any failure in a ValueHolder before rethrowing it. Kind 1 wraps the string
 * under Encoder.key in a StringValue and forwards that. Other kinds pass the update to an
 * UpdateHandler.
 */
package unnamed

class SuspendInvoker(
    val target: Any?,
    val kind: Int,
    val state: Any?
) : SuspendFunction {
    override suspend fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            try {
                (target as SuspendFunction).invoke(p1)
            } catch (t: Throwable) {
                // keep the failure for the owner before passing it on
                (state as ValueHolder).value = t
                throw t
            }
            Unit
        }

        1 -> {
            val result = p1 as Result2<*>
            val value = StringValue(result.get(Encoder.key) as String?)
            (target as SuspendFunction).invoke(value)
            Unit
        }

        else -> {
            val update = p1 as StateUpdate
            (target as UpdateHandler).handle(state as UpdateTarget, update)
            Unit
        }
    }
}
