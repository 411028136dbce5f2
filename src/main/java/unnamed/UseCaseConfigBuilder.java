package unnamed;

import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.UseCaseConfig;

/**
 * A camera use case's config builder (CameraX's UseCaseConfig.Builder): the options it fills in, and the config built
 * from them.
 */
public interface UseCaseConfigBuilder {
    MutableConfig getMutableConfig();

    UseCaseConfig getUseCaseConfig();
}
