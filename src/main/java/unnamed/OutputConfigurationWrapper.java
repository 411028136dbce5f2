/*
 * Wraps a camera2 OutputConfiguration held in the base config and forwards dynamic-range and
 * stream-use-case values to it.
 */
package unnamed;

import androidx.core.util.Preconditions;

import android.hardware.camera2.params.OutputConfiguration;

public final class OutputConfigurationWrapper extends CameraOutputConfig {

    @Override
    public final Object getValue() {
        Object obj = this.config;
        // Throws IllegalArgumentException if the held value is not an OutputConfiguration.
        Preconditions.checkArgument(obj instanceof OutputConfiguration);
        return obj;
    }

    @Override
    public final void setTimestamp(long timestamp) {
        ((OutputConfiguration) getValue()).setDynamicRangeProfile(timestamp);
    }

    @Override
    public final void setUseCase(long useCase) {
        // -1 leaves the stream use case unchanged.
        if (useCase != -1) {
            ((OutputConfiguration) getValue()).setStreamUseCase(useCase);
        }
    }

    public OutputConfigurationWrapper(Object obj) {
        super(obj);
    }
}
