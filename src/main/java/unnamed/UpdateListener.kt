package unnamed

/** The listener that DeviceStore kind 9 carries in its reply target (a DebugPanel) for an update request. */
interface UpdateListener
