/*
 * A CornerSize that ignores the shape bounds and always reports the same radius; equality and hash
 * depend only on that radius.
 */
package unnamed;

import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;

import java.util.Arrays;

public final class FixedRadius implements CornerSize {
    public final float radius;

    public FixedRadius(float f) {
        this.radius = f;
    }

    @Override
    public final float getCornerSize(RectF rectF) {
        return this.radius;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedRadius)) {
            return false;
        }
        // Primitive comparison: a NaN radius never equals another FixedRadius's radius, even a NaN
        // one.
        if (this.radius != ((FixedRadius) obj).radius) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.radius)});
    }
}
