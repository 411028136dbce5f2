package unnamed;

/**
 * The screen that the camera fragment reports a saved photo or a failed capture to.
 */
public interface CameraCaptureListener {
}
