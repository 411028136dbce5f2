/*
 * Two overlay modes: draw an overlay color, or draw the bitmap only.
 */
package unnamed;

public enum ImageOverlayMode {
    OVERLAY_COLOR,
    BITMAP_ONLY
}
