package unnamed;

/**
 * Companion of TripDetectionConfig; nothing calls a member through it.
 */
public final class TripDetectionConfigCompanion {
}
