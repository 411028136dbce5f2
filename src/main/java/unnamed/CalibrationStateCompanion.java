package unnamed;

/**
 * Companion of CalibrationState.
 */
public final class CalibrationStateCompanion {
}
