package unnamed;

/**
 * What the end-of-trip check decides about activity detection during a trip. The ordinals are
 * acted on: 0 nothing, 1 start detection, 2 stop it.
 */
public enum TripDetectionReason {
    DoNothing,
    StartDetection,
    StopDetection
}
