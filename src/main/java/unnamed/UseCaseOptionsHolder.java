package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ImageInputConfig;

/**
 * A use case's image input options (CameraX's ImageInputConfig, on its option ids): the input
 * format and dynamic range it asks for.
 */
public interface UseCaseOptionsHolder extends DelegatingRegistry {
    CaptureKey INPUT_FORMAT = UseCaseOptionsHolder.keyOf(ImageInputConfig.OPTION_INPUT_FORMAT);
    /** The input format, under the names the stream-spec and image-capture copies give it. */
    CaptureKey CAPTURE_TYPE = INPUT_FORMAT;
    CaptureKey MAX_IMAGES = INPUT_FORMAT;
    CaptureKey DYNAMIC_RANGE = UseCaseOptionsHolder.keyOf(ImageInputConfig.OPTION_INPUT_DYNAMIC_RANGE);

    /** The image format this use case takes as input; the option must be set. */
    default int getInputFormat() {
        return (Integer) get(INPUT_FORMAT);
    }

    /** The key that stands for CameraX's option of the same id, value class and token. */
    static CaptureKey keyOf(Config.Option<?> option) {
        return new CaptureKey(option.getId(), option.getValueClass(), option.getToken());
    }
}
