package unnamed;

/**
 * Width and height in pixels of a crop view's crop window.
 */
public final class CropSize {
    public int width;
    public int height;
}
