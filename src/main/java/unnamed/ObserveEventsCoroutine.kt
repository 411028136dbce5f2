@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.KotlinNothingValueException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Collects the event hub's flow and hands each event to owner through a DispatchingCollector.
 */
// invokeSuspend takes the JVM form (CancellableCoroutine.invokeSuspend(Object)), which is the same JVM method
// as BaseContinuationImpl's invokeSuspend(Result<Any?>); Kotlin can't see that on its own.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class ObserveEventsCoroutine(
    val owner: EventsObserver,
    completion: Continuation<Unit>?
) : SuspendLambdaBase(2, completion), CoroutineBlock {
    var label: Int = 0

    override fun apply(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope?, (p2 as Continuation<Unit>?)) as ObserveEventsCoroutine).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        return ObserveEventsCoroutine(owner, completion as Continuation<Unit>?)
    }

    /**
     * Label moves to 1 before collect suspends, so a later resume lands in state 1. Every path
     * ends in an exception, never a normal result.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (label) {
            0 -> {
                val flow = (ServiceRegistry.getInstance().eventHub as EventHub).getChannel().flow as EventFlow
                val collector = DispatchingCollector(8, owner)
                label = 1
                if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // collecting never completes normally
                throw KotlinNothingValueException()
            }

            1 -> {
                if (result is Result.Failure) throw result.exception
                throw KotlinNothingValueException()
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }
}
