package unnamed;

import androidx.camera.core.impl.ImageCaptureConfig;

/** The image-capture mode option (CameraX's ImageCaptureConfig id), which a stream spec carries along. */
public final class TemplateOptions {
    public static final CaptureKey TEMPLATE_TYPE = new CaptureKey(ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE.getId(),
            ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE.getValueClass(), ImageCaptureConfig.OPTION_IMAGE_CAPTURE_MODE.getToken());

    private TemplateOptions() {
    }
}
