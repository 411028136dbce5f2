package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class LaunchBlock(
    private val owner: UserItemRepository,
    private val input: Any?,
) : Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<Unit>, Any?> {
    /** As the coroutine launch builds it: the completion is handed in when the block runs. */
    constructor(owner: UserItemRepository, input: Any?, completion: kotlin.coroutines.Continuation<*>?) : this(owner, input)

    /** The launched block: runs [run] in the coroutine of [completion]. */
    override fun invoke(scope: kotlinx.coroutines.CoroutineScope, completion: kotlin.coroutines.Continuation<Unit>): Any? =
        (::run).startCoroutineUninterceptedOrReturn(completion)

    /**
     * Passes input unchanged, null included, to owner.saveValue.
     */
    suspend fun run() {
        owner.saveValue(input)
    }
}
