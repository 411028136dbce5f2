package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * The colour helpers ElevationOverlayProvider calls: androidx.core's ColorUtils under the names its copy uses.
 */
public final class ColorMath {

    /** The colour with its alpha replaced (ColorUtils.setAlphaComponent). */
    public static int setAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** The foreground composed over the background (ColorUtils.compositeColors). */
    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
