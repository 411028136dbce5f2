package unnamed

/** The callback that TripTracker reports playback progress to: DeviceStore (kind chosen by its caller). */
typealias TripTrackerCallback = DeviceStore
