package unnamed;

/**
 * Told how the submission of a still-capture request ended: the camera took it, or it failed.
 */
public interface ImageCaptureHandler {
    void onImageCaptureDone(Object acquiredImage);

    void onCaptureFailed(Throwable error);
}
