/*
 * Suspends while collecting the owner's flow into an OwnerCollector.
 */
package unnamed

class SuspendingRunner(private val owner: FlowOwner) {

    suspend fun run() {
        val flowOwner = owner
        val flow = flowOwner.flow
        flow.collect(OwnerCollector(6, flowOwner))
    }
}
