package unnamed

/**
 * An action the odometer upload queues after it (OdometerQueue). Kind 27: the odometer photos still
 * waiting in the odometer folder are uploaded for the coordinator (owner), as OdometerSync does.
 */
class QueuedAction(@JvmField val kind: Int, @JvmField val owner: Any?) : Runnable {
    override fun run() {
        if (kind == 27) {
            OdometerSync.uploadPending(owner as AppCoordinator)
        }
    }
}
