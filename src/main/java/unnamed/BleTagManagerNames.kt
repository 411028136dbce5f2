package unnamed

// The simulator's playback (SensorLocationSource) reports recorded tag events to the tag manager
// under these names.

/** Queues a tag's event, as onTagEvent. */
fun BleTagManager.onEvent(macAddress: String, event: TagEvent) = onTagEvent(macAddress, event)

/** Handles a tag's disconnect, as onTagDisconnected. */
fun BleTagManager.onDisconnect(macAddress: String, event: TagDisconnectEvent, remove: Boolean) =
    onTagDisconnected(macAddress, event, remove)
