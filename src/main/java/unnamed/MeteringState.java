/*
 * Five metering states, with ordinals from UNKNOWN at 0 to LOCKED at 4.
 */
package unnamed;

public enum MeteringState {
    UNKNOWN,
    INACTIVE,
    METERING,
    CONVERGED,
    LOCKED;
}
