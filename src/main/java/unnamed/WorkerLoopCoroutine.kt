@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.channels.Channel
import unnamed.CoroutineUtils as RealbigDecimal
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * State machine for a suspend lambda. apply builds a fresh instance that starts at label 0, and
 * label records where to resume after a suspension.
 */
// invokeSuspend takes the JVM form (CancellableCoroutine.invokeSuspend(Object)), which is the same JVM method
// as BaseContinuationImpl's invokeSuspend(Result<Any?>); Kotlin can't see that on its own.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
class WorkerLoopCoroutine(
    val manager: SecureStore,
    completion: Continuation<Any?>?
) : SuspendLambdaBase(2, completion), BinaryOperation {

    override fun apply(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as WorkerLoopCoroutine).invokeSuspend(
            Unit
        )
    }

    var label = 0
    var step: BinaryOperation? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit?> {
        val continuation = WorkerLoopCoroutine(manager, completion as Continuation<Any?>?)
        return continuation as Continuation<Unit?>
    }


    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit

        when (label) {
            0 -> {
                RealbigDecimal.throwOnFailure(result)
                // The counter must be positive at the start, because the loop only ends when a
                // decrement reaches exactly zero.
                if ((manager.threads as AtomicInteger).get() <= 0) {
                    throw IllegalStateException("Check failed.")
                }
            }
            1 -> {
                // The transform was saved before produce suspended, so resuming applies the one
                // that was read then.
                val pending = this.step!!
                RealbigDecimal.throwOnFailure(result)
                this.step = null
                // Label 2 is set before apply, so if apply suspends, the resume only decrements
                // and does not transform again.
                this.label = 2
                if (pending.apply(result, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                // Each consumed value decrements once. At zero the loop stops; otherwise it falls
                // through to fetch another value.
                if ((manager.threads as AtomicInteger).decrementAndGet() == 0) return unit
            }
            2 -> {
                RealbigDecimal.throwOnFailure(result)
                if ((manager.threads as AtomicInteger).decrementAndGet() == 0) return unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Keep taking values and handing them to the transform until the counter drops to zero
        var condition: Boolean
        do {
            BitmapUtils.throwIfNotCompleted((manager.memoryBytesPerEntry as CoroutineScope).coroutineContext)
            val transform = manager.maxMemoryBytes as BinaryOperation
            // Kept in a field so it survives a suspension in produce.
            this.step = transform
            this.label = 1
            val next = (manager.produce as Channel<Any?>).receive(this)
            if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            this.step = null
            this.label = 2
            if (transform.apply(next, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            condition = (manager.threads as AtomicInteger).decrementAndGet() == 0
        } while (!condition)
        return unit
    }

}

// The loop's creator is SecureStore's actor role (offer, the copy of datastore's SimpleActor.offer); its fields hold
// the actor's parts.

/** holder: the count of offered messages not yet consumed. */
private val SecureStore.threads: AtomicInteger
    get() = holder as AtomicInteger

/** store: the actor's coroutine scope. */
private val SecureStore.memoryBytesPerEntry: Any?
    get() = store

/** state: the consumer each message is handed to. */
private val SecureStore.maxMemoryBytes: Any?
    get() = state

/** listener: the channel the offered messages wait in. */
private val SecureStore.produce: Any?
    get() = listener
