package unnamed;

import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.UseCaseConfig;

/** A use-case builder (CameraX's UseCaseConfig.Builder): its mutable options and the config built from them. */
public interface UseCaseConfigFactory {
    MutableConfig getUseCaseConfig();

    UseCaseConfig<?> createUseCase();
}
