package unnamed;

import android.util.Size;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageOutputConfig;

/** The output checks and resolution key (CameraX's ImageOutputConfig) the image-capture copy names. */
public final class UseCaseDefaults {
    public static final Config.Option<Size> TARGET_RESOLUTION = ImageOutputConfig.OPTION_TARGET_RESOLUTION;

    private UseCaseDefaults() {
    }

    public static void applyDefaults(ImageOutputConfig config) {
        ImageOutputConfig.validateConfig(config);
    }
}
