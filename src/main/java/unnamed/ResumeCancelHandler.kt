/*
 * Handles the cancellation of a reusable continuation when its parent job is cancelled. The cancel
 * cause comes from the child's cancelResult on the parent. If the child is reusable, a
 * compare-and-set loop on its dispatched state decides whether a claimed slot takes over the cause
 * or the slot is cleared. In the second case the child is cancelled here.
 */
package unnamed

class ResumeCancelHandler(val job: ReusableContinuation) : CancellationNode() {
    override fun invoke(cause: Throwable?) {
        onCancellation(cause)
    }

    override fun onCancellation(cause: Throwable?) {
        val parent = getParentJob()
        val child = job
        val cancelCause = child.cancelResult(parent)
        if (child.isReusable()) {
            val dispatched = child.delegate as DispatchedWrapper
            // A claimed reusable slot takes over the cause; otherwise the slot is cleared and the cancel happens here
            loop@ while (true) {
                val updater = DispatchedWrapper.stateUpdater
                val state = updater.get(dispatched)
                val claimed = CommonUtils2.reusableClaimedMarker
                // When the slot is claimed, the cause is stored in place of the marker so that the
                // claimer sees it, and the method returns without cancelling. If the marker
                // changes before the swap, the loop reads the new state again.
                if (state == claimed) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cancelCause)) {
                            return
                        }
                    } while (updater.get(dispatched) === claimed)
                    continue
                }
                // A cause is already stored, so there is nothing more to do.
                if (state is Throwable) {
                    return
                }
                // Any other state is cleared to null, and only then does cancellation go ahead
                // below.
                do {
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break@loop
                    }
                } while (updater.get(dispatched) === state)
            }
        }
        child.cancelWith(cancelCause)
        // Only a non-reusable child is detached. A reusable one reaches this point only after its
        // slot was cleared.
        if (!child.isReusable()) {
            child.detach()
        }
    }
}
