package unnamed

import android.os.Process

/**
 * The names CrashManager reads a trip run's start state by. The detection instant is the wall-clock
 * start that TripRecorder3.startTripDetection fixes; the settings are TripStartState's own field (the
 * run configuration the recorder was started with, as TripSettings), whose mode is its drive mode.
 */
val TripStartState.detectionTs: Long
    get() = startTime

/** This process's start on the elapsed-realtime clock. */
val TripStartState.appStartElapsed: Long
    get() = Process.getStartElapsedRealtime()

/** This process's start on the wall clock, through the wall/elapsed pair fixed at detection start. */
val TripStartState.appStartTs: Long
    get() = startTime - (elapsedTime - appStartElapsed)
