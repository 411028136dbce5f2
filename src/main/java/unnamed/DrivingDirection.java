package unnamed;

/**
 * The side of a cornering event.
 */
public enum DrivingDirection {
    LEFT,
    RIGHT,
    UNKNOWN
}
