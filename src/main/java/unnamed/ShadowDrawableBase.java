/*
 * Base drawable with static helpers that compute shadow padding from a shadow size and a corner
 * radius. With padding requested, both add the part of the radius left outside a 45-degree
 * diagonal. The scaled variant also multiplies the shadow size by 1.5.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class ShadowDrawableBase extends Drawable {
    public static final double COS_45 = Math.cos(Math.toRadians(45.0D));

    public static float calculateOffset(float maxShadowSize, float cornerRadius, boolean addPadding) {
        float result = maxShadowSize;
        if (addPadding) {
            // For example, size 4 and radius 10 give (1 - 0.7071) * 10 + 4 ≈ 6.93.
            result = (float)((1.0D - COS_45) * (double)cornerRadius + maxShadowSize);
        }

        return result;
    }

    public static float calculateScaledOffset(float maxShadowSize, float cornerRadius, boolean addPadding) {
        if (addPadding) {
            // For example, size 4 and radius 10 give 6 + 2.93 ≈ 8.93; without padding the result
            // is just 6.
            maxShadowSize *= 1.5F;
            return (float)((double)maxShadowSize + (1.0D - COS_45) * (double)cornerRadius);
        } else {
            return maxShadowSize * 1.5F;
        }
    }
}
