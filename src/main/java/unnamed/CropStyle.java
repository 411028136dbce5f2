package unnamed;

/**
 * The frame a crop screen shows: a circle, a plain rectangle, or the odometer rectangle with its
 * frame and hint (SPECIAL).
 */
public enum CropStyle {
    CIRCLE,
    RECTANGLE,
    SPECIAL
}
