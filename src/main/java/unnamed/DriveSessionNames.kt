package unnamed

import java.util.LinkedList

// The trip JSON writer's names for a DriveSession's per-fix lists (TripRecorder2 appends one entry
// per GPS fix to each, so one index is one fix in all of them) and for its summary.

/** [lat, lon] pairs. */
val DriveSession.coordinates: LinkedList<*> get() = gpsFixes
val DriveSession.altitudes: LinkedList<*> get() = speedSamples
/** Fix times (tsc). */
val DriveSession.timestamps: LinkedList<*> get() = accelSamples
/** Sample times (tsd). */
val DriveSession.timestampDeltas: LinkedList<*> get() = brakeSamples
/** Fix times as "MM-dd-yyyy,HH:mm:ss". */
val DriveSession.dateTimes: LinkedList<*> get() = turnSamples
/** Speeds in mph. */
val DriveSession.speeds: LinkedList<*> get() = headingSamples
val DriveSession.bearings: LinkedList<*> get() = laneSamples
/** Horizontal accuracies in metres. */
val DriveSession.accuracies: LinkedList<*> get() = throttleSamples
val DriveSession.speedAccuracies: LinkedList<*> get() = gyroSamples

fun DriveSession.summary(): TripSample = getTripSummary()

/** When the trip was detected. */
val DriveSession.detectedAt: Long get() = getTripSummary().detectionTime
