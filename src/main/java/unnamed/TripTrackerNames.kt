package unnamed

// MultiTaskRunnable kind 24 (TripTracker's tick) reads the tracker under names of its own.

/** Kind 24 is TripTracker's tick: it runs while the tracker is running. */
val TripTracker.isTracking: Boolean
    get() = running

/** The tick hands the tracker's texts and position to the DeviceStore the tracker reports to. */
val TripTracker.progressListener: DeviceStore?
    get() = callback
