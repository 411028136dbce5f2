/*
 * A suspend lambda that, when invoked with a CoroutineScope, collects the current event bus state
 * flow through a ScopeCollector bound to that scope and to owner. stage records how far it got: 0
 * starts the collection, and 1 is a resume after suspension. A MutableStateFlow collection never
 * finishes normally, so control past the when is only reached if that fails to hold.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
// The coroutine-copy SuspendLambda base.
import unnamed.SuspendLambdaBase as ContinuationLambda

// invokeSuspend takes the JVM form (CancellableCoroutine.invokeSuspend(Object)), which is the same JVM method
// as BaseContinuationImpl's invokeSuspend(Result<Any?>); Kotlin can't see that on its own.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "RETURN_TYPE_MISMATCH_ON_OVERRIDE")
class RuntimeSuspendLambda(
    @JvmField val owner: CoroutineScopeFactory,
    continuation: Continuation<Any?>?
) : ContinuationLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField
    var stage: Int = 0
    @JvmField
    var scopeValue: Any? = null

    override fun invokeSuspend(obj: Any?): Any? {
        val coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (this.stage) {
            0 -> {
                CoroutineUtils.throwOnFailure(obj)
                val source = this.scopeValue as CoroutineScope
                val flow = (AppContainer.getInstance().events as EventBus).current().flow as MutableStateFlow<*>
                val collector = ScopeCollector(source, this.owner)
                // stage is set before collect, so a resume after suspension goes to branch 1.
                this.stage = 1
                if (flow.collect(collector, this) == coroutineSuspended) {
                    return coroutineSuspended
                }
            }

            1 -> {
                CoroutineUtils.throwOnFailure(obj)
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        // Collecting a StateFlow never returns normally, so reaching this line is treated as an
        // error.
        throw KotlinNothingValueException()
    }

    /**
     * Each invoke builds a fresh copy through create, so every call has its own stage and scope.
     */
    override fun invoke(obj1: Any?, obj2: Any?): Any? {
        return (create(obj1 as CoroutineScope, obj2 as Continuation<*>) as RuntimeSuspendLambda).invokeSuspend(Unit)
    }

    override fun create(obj1: Any?, obj2: Continuation<*>): Continuation<*> {
        val runtimeSuspendLambda = RuntimeSuspendLambda(this.owner, obj2 as Continuation<Any?>)
        runtimeSuspendLambda.scopeValue = obj1
        return runtimeSuspendLambda
    }
}
