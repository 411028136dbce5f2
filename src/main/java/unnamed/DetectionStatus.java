/*
 * Lists four detection states: unknown, detected, confirmed and cancelled.
 */
package unnamed;

public enum DetectionStatus {
    UNKNOWN,
    DETECTED,
    CONFIRMED,
    CANCELLED
}
