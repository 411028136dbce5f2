/*
 * Trip handling states: detecting, recording, crash detection in progress, or idle.
 */
package unnamed;

public enum TripState {
    detectingTrip,
    recordingTrip,
    crashDetectInProgress,
    idle
}
