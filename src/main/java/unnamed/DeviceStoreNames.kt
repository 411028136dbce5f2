package unnamed

// DeviceStore's users read its bound object under another name.

/** FileLogger's callbackHolder (DeviceStore kind 2, bound to the TripRecorder) is read as rec.value by the dump writer. */
val DeviceStore.value: Any?
    get() = boundTo
