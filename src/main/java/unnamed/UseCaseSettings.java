package unnamed;

import androidx.camera.core.UseCase;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory.CaptureType;

/**
 * A use case's configuration (CameraX's UseCaseConfig, on its option ids): its surface priority,
 * target frame rate, whether zero-shutter-lag is off, and the kind of capture it is.
 */
public interface UseCaseSettings extends UseCaseOptionsHolder, UseCaseConfig<UseCase> {
    CaptureKey PRIORITY = UseCaseOptionsHolder.keyOf(UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY);
    CaptureKey FRAME_RATE = UseCaseOptionsHolder.keyOf(UseCaseConfig.OPTION_TARGET_FRAME_RATE);
    CaptureKey PRIVATE_FLAG = UseCaseOptionsHolder.keyOf(UseCaseConfig.OPTION_ZSL_DISABLED);
    CaptureKey CAPTURE_KIND = UseCaseOptionsHolder.keyOf(UseCaseConfig.OPTION_CAPTURE_TYPE);

    /** The kind of capture this use case makes; the option must be set. */
    default CaptureType getCaptureKind() {
        return (CaptureType) get(CAPTURE_KIND);
    }

    default CaptureType getCaptureType() {
        return getCaptureKind();
    }

    /** CameraX's view of these settings: every option at each priority, as OptionsContainer.from copies them. */
    @Override
    default Config getConfig() {
        return OptionsContainer.from(delegate());
    }

    @Override
    default int getInputFormat() {
        return UseCaseOptionsHolder.super.getInputFormat();
    }
}
