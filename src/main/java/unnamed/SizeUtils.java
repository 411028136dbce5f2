package unnamed;

import android.util.Size;

import androidx.camera.core.internal.utils.SizeUtil;

/**
 * CameraX's size helpers (SizeUtil): a size's area in pixels.
 */
public final class SizeUtils {
    /** CameraX's zero resolution, the first of its reference sizes. */
    public static final Size referenceSize = SizeUtil.RESOLUTION_ZERO;

    private SizeUtils() {
    }

    public static int getArea(Size size) {
        return SizeUtil.getArea(size);
    }
}
