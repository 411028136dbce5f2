package unnamed;

/**
 * The outcome of checking an entered odometer reading against the latest one.
 */
public enum MileageValidation {
    SMALL,
    BIG,
    ERROR,
    OK
}
