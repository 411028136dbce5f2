package unnamed

/**
 * DeviceStore's name for the trip playback screen: TripTrackerCallback(27, fragment) binds PlaybackFragment, and
 * DeviceStore reports the run into it (onSimulationStarted, onProgress).
 */
typealias SimulationFragment = PlaybackFragment

/** Resets the time and speed read-outs before a run starts. */
fun PlaybackFragment.prepareSimulation() = resetTimeDisplays()
