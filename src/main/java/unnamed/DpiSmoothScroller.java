package unnamed;

import androidx.recyclerview.widget.LinearSmoothScroller;
import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Smooth scroller whose time per pixel is 100 divided by the screen density in dpi.
 */
public final class DpiSmoothScroller extends LinearSmoothScroller {
    public DpiSmoothScroller(Context context) {
        super(context);
    }

    /**
     * At 160 dpi this returns 0.625, and at 480 dpi about 0.208.
     */
    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        return 100.0f / displayMetrics.densityDpi;
    }
}
