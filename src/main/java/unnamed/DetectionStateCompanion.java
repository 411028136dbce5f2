package unnamed;

/**
 * Companion of DetectionState; DetectionState.Companion holds its one instance.
 */
public final class DetectionStateCompanion {
}
