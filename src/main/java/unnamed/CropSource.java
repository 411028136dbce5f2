package unnamed;

/**
 * Where the picture being cropped came from; the retake button is labelled after it.
 */
public enum CropSource {
    CAMERA,
    GALLERY
}
