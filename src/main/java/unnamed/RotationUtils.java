package unnamed;

import android.graphics.RectF;

/** The shared bounds rectangle read while rotations are handed to the rotation listeners. */
public final class RotationUtils {
    public static final RectF bounds = new RectF();
}
