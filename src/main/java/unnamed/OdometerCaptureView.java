package unnamed;

/**
 * The screen that the crop fragment hands the cropped odometer photo, or its cancel, to.
 */
public interface OdometerCaptureView {
}
