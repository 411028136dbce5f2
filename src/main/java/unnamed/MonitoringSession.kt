package unnamed

/**
 * A trip recorder's device-events source (SheetCallbacks2) that lets go of its listeners in onDestroy:
 * the recorder's clearListeners() runs it.
 */
interface MonitoringSession : SheetCallbacks2 {
    fun onDestroy()

    override fun clearListeners() {
        onDestroy()
    }
}
