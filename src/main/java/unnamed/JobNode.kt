/*
 * A completion handler node that sits in a job's lock-free handler list and can remove itself when
 * disposed. It is always active and exposes no handler; job must be assigned before dispose or
 * toString runs, or the lateinit access throws. dispose reads the job's state: when the state is
 * this node alone, it swaps in the empty active state; when the state holds a list, it unlinks the
 * node from that list; in all other cases nothing changes.
 */
package unnamed

abstract class JobNode : LockFreeListNode(), Disposable2, JobCompletionState, CompletionListener {
    final override val isActive: Boolean get() = true
    final override val handler: CoroutineHandler? get() = null
    open val parent: CancelSignal get() = job

    lateinit var job: JobImpl

    public abstract fun onCancelled(cause: Throwable?)

    // Remove node from job when disposed
    public final override fun dispose() {
        val currentJob = job
        // Retried until one compare-and-set wins or the state shows there is nothing left to
        // remove.
        while (true) {
            val state = currentJob.currentState()
            if (state !is JobNode) {
                if (state is JobCompletionState && state.handler != null) {
                    // Unlink this node from the list that holds it
                    while (true) {
                        val next = nextNode()
                        if (next is RemovedMarker) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextItem = next as LockFreeListNode
                        val removedRefUpdater = LockFreeListNode.removedRefUpdater
                        // The marker for a successor is cached on it, so later removals reuse it.
                        var removed = removedRefUpdater.get(nextItem) as RemovedMarker?
                        if (removed == null) {
                            removed = RemovedMarker(nextItem)
                            removedRefUpdater.lazySet(nextItem, removed)
                        }
                        do {
                            val nextUpdater = LockFreeListNode.nextUpdater
                            // Pointing this node's next at the marker both unlinks it and marks it
                            // removed; repairPrev then fixes the successor's back link.
                            if (nextUpdater.compareAndSet(this, next, removed)) {
                                nextItem.repairPrev()
                                return
                            }
                        } while (nextUpdater.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                break
            }
            val emptyActive = JobConstants.emptyActive
            do {
                val stateUpdater = JobImpl.stateUpdater
                if (stateUpdater.compareAndSet(currentJob, state, emptyActive)) {
                    return
                }
            } while (stateUpdater.get(currentJob) === state)
        }
    }

    final override fun toString(): String = javaClass.simpleName + '@' + Logger2.hexAddress(this) +
            "[job@" + Logger2.hexAddress(job) + ']'
}
