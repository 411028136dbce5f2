/*
 * Merges several flows into one stream of latest-value tuples, written by hand as a coroutine
 * state machine. On its first run it launches one collecting task per flow, and all of them send
 * indexed items into a shared channel; it then loops, receiving from that channel into a values
 * array. The fields hold every local that must survive a suspension, so each suspension point
 * stores them and sets label before returning COROUTINE_SUSPENDED. invoke builds a fresh copy
 * through create and runs it from label 0, keeping the scope in holder until the values array
 * replaces it.
 */
package unnamed

import kotlin.coroutines.intrinsics.CoroutineSingletons
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
// The coroutine-copy SuspendLambda base; the interface named SuspendBlock is another role.
import unnamed.SuspendLambdaBase as SuspendBlock

/**
 * Combines the latest value of every flow and calls transform once each flow has emitted at least
 * once. Label 0 starts, label 1 waits on a receive, and labels 2 and 3 wait on transform.
 */
// invokeSuspend takes the JVM form (CancellableCoroutine.invokeSuspend(Object)), which is the same JVM method
// as BaseContinuationImpl's invokeSuspend(Result<Any?>); Kotlin can't see that on its own.
@Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE", "NOTHING_TO_OVERRIDE")
class ParallelCollectCoroutine(
    @JvmField val flows: Array<ValueStream>,
    factory: ObjectFactory,
    transformBlock: LatestTransform,
    @JvmField val collector: kotlinx.coroutines.flow.FlowCollector<Any?>,
    continuation: Continuation<Any?>?
) : SuspendBlock(2, continuation), BinaryFunction {
    lateinit var resultChannel: ValueChannel
    /**
     * Records, for each flow, the epoch in which that flow last delivered a value.
     */
    lateinit var lastEpochs: ByteArray
    /**
     * Counts the flows that have not yet delivered a first value; transform is held back until
     * this reaches 0.
     */
    @JvmField var absentCount = 0
    @JvmField var epoch = 0
    @JvmField var label = 0
    /**
     * Carries the CoroutineScope from create until the first run, and the values array after that.
     */
    @JvmField var holder: Any? = null
    @JvmField val arrayFactory: ValueSupplier = factory
    @JvmField val transform: ArrayTransform = transformBlock

    /**
     * Each call works on a new instance from create, so this one only holds the constructor
     * arguments.
     */
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return (create(scope as CoroutineScope, continuation as Continuation<Any?>) as ParallelCollectCoroutine)
            .invokeSuspend(VoidResult.INSTANCE)
    }

    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        val factory = arrayFactory as ObjectFactory
        val transformBlock = transform as LatestTransform
        val coroutine = ParallelCollectCoroutine(flows, factory, transformBlock, collector, continuation)
        coroutine.holder = value
        return coroutine
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val currentLabel = label
        val uninitialized = Symbols.UNINITIALIZED
        val done = VoidResult.INSTANCE
        var remaining: Int
        val channel: ValueChannel
        val epochs: ByteArray
        val values: Array<Any?>
        var received: Any?
        var currentEpoch: Int
        if (currentLabel == 1) {
            // resumed after a receive from the channel
            currentEpoch = epoch
            remaining = absentCount
            epochs = lastEpochs
            channel = resultChannel
            values = holder as Array<Any?>
            ResultSupport.throwOnFailure(result)
            received = (result as ChannelResult).value
        } else {
            val previousEpoch: Int
            if (currentLabel != 0) {
                if (currentLabel != 2 && currentLabel != 3) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // resumed after the transform has run
                previousEpoch = epoch
                remaining = absentCount
                epochs = lastEpochs
                channel = resultChannel
                values = holder as Array<Any?>
                ResultSupport.throwOnFailure(result)
            } else {
                ResultSupport.throwOnFailure(result)
                val scope = holder as CoroutineScope
                // With no flows the result is returned at once, and transform never runs.
                remaining = flows.size
                if (remaining == 0) {
                    return done
                }
                values = arrayOfNulls(remaining)
                // Slots start as the UNINITIALIZED sentinel rather than null, so a flow that emits
                // null still counts as delivered.
                ArrayUtils.fill(values, uninitialized, 0, remaining)
                val created = CommonUtils.createChannel(remaining, 6, null)
                channel = created
                // activeCount is shared by all collecting tasks and starts at the number of flows.
                val activeCount = AtomicInteger(remaining)
                for (index in 0 until remaining) {
                    Coroutines.launch(scope, null, StreamCollectTask(flows, index, activeCount, created, null), 3)
                }
                // All epoch marks start at 0 while the first epoch is 1, so no flow looks like a
                // repeat in the first batch.
                epochs = ByteArray(remaining)
                previousEpoch = 0
            }
            // Epochs wrap within a byte, e.g. 127 plus 1 becomes -128, so the marks cycle through
            // 256 values.
            currentEpoch = (previousEpoch + 1).toByte().toInt()
            holder = values
            resultChannel = channel
            lastEpochs = epochs
            absentCount = remaining
            epoch = currentEpoch
            label = 1
            received = channel.receiveCatching(this)
            if (received === suspended) {
                return suspended
            }
        }
        do {
            if (received is FailedResult) {
                received = null
            }
            // A failed or null receive result ends the whole merge with the done value.
            var item: IndexedItem = received as IndexedItem? ?: return done
            // The inner loop drains items already waiting in the channel, e.g. with flows A and B,
            // buffered a1 and b1 are both stored in one pass, and one transform call sees [a1,
            // b1].
            while (true) {
                val index = item.index
                val previous = values[index]
                // Each item overwrites its flow's slot before the repeat check below, so a
                // repeated item's newer value is already stored when the batch ends.
                values[index] = item.value
                if (previous === uninitialized) {
                    remaining--
                }
                // a second value from the same flow within one epoch ends the batch
                if (epochs[index].toInt() == currentEpoch) {
                    break
                }
                epochs[index] = currentEpoch.toByte()
                var next = channel.tryReceive()
                if (next is FailedResult) {
                    next = null
                }
                item = next as IndexedItem? ?: break
            }
            // transform runs only once every slot holds a value; until then, batches only fill the
            // array.
            if (remaining == 0) {
                val copy = arrayFactory.get() as Array<Any?>?
                val collector = this.collector
                val transform = this.transform
                // When the factory gives no array, transform receives the live values array (label
                // 2); otherwise it receives a copy (label 3), so later writes to values do not
                // change what transform received.
                if (copy == null) {
                    holder = values
                    resultChannel = channel
                    lastEpochs = epochs
                    absentCount = remaining
                    epoch = currentEpoch
                    label = 2
                    if (transform.apply(collector, values, this) === suspended) {
                        return suspended
                    }
                } else {
                    ArrayUtils.copyInto(0, 0, 14, values, copy)
                    holder = values
                    resultChannel = channel
                    lastEpochs = epochs
                    absentCount = remaining
                    epoch = currentEpoch
                    label = 3
                    if (transform.apply(collector, copy, this) === suspended) {
                        return suspended
                    }
                }
            }
            // Every batch, emitted or not, moves to a new epoch, so the marks of the last batch
            // never cut the next one short.
            currentEpoch = (currentEpoch + 1).toByte().toInt()
            holder = values
            resultChannel = channel
            lastEpochs = epochs
            absentCount = remaining
            epoch = currentEpoch
            label = 1
            received = channel.receiveCatching(this)
        } while (received !== suspended)
        return suspended
    }
}
