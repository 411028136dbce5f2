package unnamed;

/** Takes the image a camera image reader reports as available (the zero-shutter-lag ring's listener). */
public interface ImageCaptureListener {
    void onCaptureImage(ImageReaderProxy imageProxy);
}
