/*
 * Names two overlay modes, an overlay colour or clipping.
 */
package unnamed;

public enum OverlayMode {
    OVERLAY_COLOR,
    CLIPPING
}
