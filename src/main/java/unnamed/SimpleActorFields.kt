@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package unnamed

import androidx.datastore.core.AtomicInt
import androidx.datastore.core.SimpleActor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.channels.ReceiveChannel

// datastore's SimpleActor's private fields, which datastore gives no public route to, under the names of the
// consumer loop's copy (WorkerLoopCoroutine, which reads them from SecureStore's actor role); and the channel receive
// that the loop calls.

/** remainingMessages: the count of offered messages not yet consumed. */
internal val SimpleActor<*>.threads: AtomicInteger
    get() = LibraryFields.get(LibraryFields.get(this, "remainingMessages") as AtomicInt, "delegate") as AtomicInteger

/** scope: the actor's coroutine scope. */
internal val SimpleActor<*>.memoryBytesPerEntry: Any?
    get() = LibraryFields.get(this, "scope")

/** consumeMessage: the suspend consumer each message is handed to. */
internal val SimpleActor<*>.maxMemoryBytes: Any?
    get() = LibraryFields.get(this, "consumeMessage")

/** messageQueue: the channel the offered messages wait in. */
internal val SimpleActor<*>.produce: Any?
    get() = LibraryFields.get(this, "messageQueue")

/** The channel's receive, called from a hand-written state machine with its own continuation. */
internal fun <E> ReceiveChannel<E>.receive(continuation: Continuation<Any?>): Any? {
    val step: suspend () -> Any? = { receive() }
    return step.startCoroutineUninterceptedOrReturn(continuation)
}
