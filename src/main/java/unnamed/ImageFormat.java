/*
 * Enumerates four image format kinds in a fixed declaration order.
 */
package unnamed;

public enum ImageFormat {
    PRIV,
    YUV,
    JPEG,
    RAW;
}
