/*
 * Chooses one implementation object once, at class load: RS0 on API 29 or newer, QS0 otherwise.
 * The static helpers route their calls through it.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public abstract class ViewUtilsCompat {
    public static final km TRANSLATION_ALPHA;
    public static QS0 impl;

    static {
        QS0 viewUtils;
        // Decided once per process, so impl reflects the device's SDK level for every later call.
        if (Build.VERSION.SDK_INT >= 29) {
            viewUtils = new RS0();
        } else {
            viewUtils = new QS0();
        }
        impl = viewUtils;

        km translationAlpha = new km(Float.class, "translationAlpha", 11);
        new km(Rect.class, "clipBounds", 12);
        TRANSLATION_ALPHA = translationAlpha;
    }

    /**
     * Both helpers pass their arguments to impl unchanged.
     */
    public static void setTransitionVisibility(View view, int visibility) {
        impl.y(view, visibility);
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        impl.z0(view, left, top, right, bottom);
    }

}
