package unnamed;

import android.util.Rational;

/**
 * Custom Aspect Ratios
 */
public abstract class AspectRatios {
    /**
     * 16x9 is 1.777777&hellip;
     */
    public static final Rational ASPECT_RATIO_16_9 = new Rational(16, 9);
}
