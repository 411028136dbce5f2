package unnamed;

import android.util.Range;

import androidx.camera.core.impl.StreamSpec;

/** The frame-rate range that stands for "not set": CameraX's StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED. */
public final class FrameRateDefaults {
    public static final Range<Integer> UNSPECIFIED_RANGE = StreamSpec.FRAME_RATE_RANGE_UNSPECIFIED;

    private FrameRateDefaults() {
    }
}
