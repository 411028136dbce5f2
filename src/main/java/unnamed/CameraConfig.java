package unnamed;

import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfig;
import androidx.camera.core.impl.UseCaseConfigFactory;

/** A use case's configuration (CameraX's UseCaseConfig), with the option keys the camera copies name. */
public interface CameraConfig<T extends androidx.camera.core.UseCase> extends UseCaseConfig<T> {
    Config.Option<Integer> SURFACE_PRIORITY_OPTION = UseCaseConfig.OPTION_SURFACE_OCCUPANCY_PRIORITY;
    Config.Option<UseCaseConfigFactory.CaptureType> CAPTURE_TYPE_OPTION = UseCaseConfig.OPTION_CAPTURE_TYPE;
    Config.Option<CaptureConfig> DEFAULT_CAPTURE_STATE = UseCaseConfig.OPTION_DEFAULT_CAPTURE_CONFIG;
}
