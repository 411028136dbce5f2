package unnamed;

import android.hardware.camera2.params.OutputConfiguration;

/**
 * An output configuration with the value set on it kept beside it.
 */
public final class OutputConfigState {
    public final OutputConfiguration outputConfiguration;
    public long timestamp;

    public OutputConfigState(OutputConfiguration outputConfiguration) {
        this.outputConfiguration = outputConfiguration;
    }
}
