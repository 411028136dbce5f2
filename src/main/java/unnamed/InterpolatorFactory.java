package unnamed;

import android.graphics.Path;
import android.view.animation.Interpolator;

import androidx.core.view.animation.PathInterpolatorCompat;

/** Motion easing interpolators: a cubic Bezier from two control points, or a path. */
public final class InterpolatorFactory {
    private InterpolatorFactory() {
    }

    public static Interpolator createCubicBezier(float x1, float y1, float x2, float y2) {
        return PathInterpolatorCompat.create(x1, y1, x2, y2);
    }

    public static Interpolator createPathInterpolator(Path path) {
        return PathInterpolatorCompat.create(path);
    }
}
