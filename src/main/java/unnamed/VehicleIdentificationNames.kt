package unnamed

/**
 * The connection events an event sink has collected (TypedHolder.onDeviceEvents appends to them):
 * the vehicle identification sink's items list, or for any other buffer its current value.
 */
val EventBuffer<*>.items: Any?
    get() = if (this is ConnectionEventSink) this.items else value

