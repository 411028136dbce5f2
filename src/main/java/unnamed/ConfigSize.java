package unnamed;

/**
 * The size bucket of a camera stream, smallest first, as SurfaceConfig sorts an output size into
 * it; NOT_SUPPORT is a size above every bucket.
 */
public enum ConfigSize {
    VGA,
    s720p,
    PREVIEW,
    s1440p,
    RECORD,
    MAXIMUM,
    ULTRA_MAXIMUM,
    NOT_SUPPORT
}
