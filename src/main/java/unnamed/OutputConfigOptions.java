package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;
import androidx.camera.core.resolutionselector.ResolutionSelector;

/** The image output option keys (CameraX's ImageOutputConfig) the camera copies name. */
public final class OutputConfigOptions {
    public static final Config.Option<Integer> ASPECT_RATIO_OPTION = ImageOutputConfig.OPTION_TARGET_ASPECT_RATIO;
    public static final Config.Option<ResolutionSelector> TRACKING_HOLDER_OPTION = ImageOutputConfig.OPTION_RESOLUTION_SELECTOR;

    private OutputConfigOptions() {
    }
}
