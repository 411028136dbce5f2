package unnamed

/**
 * The device's trip state as the standby worker asks it (`DeviceState.getInstance().isBusy()`): the trip state
 * store, SecureStore.
 */
typealias DeviceState = SecureStore

/**
 * Busy: a trip is being recorded or detected, or a crash detection runs: the three states in which
 * TripRecorderService's onStartCommand refuses a new start. The standby screen is not shown then.
 */
fun SecureStore.isBusy(): Boolean =
    isRecordingTrip() || isDetectingTrip() || synchronized(store) { state == TripState.crashDetectInProgress }
