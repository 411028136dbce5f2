package unnamed;

import androidx.camera.core.DynamicRange;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageInputConfig;

/** The image input option keys (CameraX's ImageInputConfig) the camera copies name. */
public final class InputFormatOptions {
    public static final Config.Option<DynamicRange> DYNAMIC_RANGE_OPTION = ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE;

    private InputFormatOptions() {
    }
}
