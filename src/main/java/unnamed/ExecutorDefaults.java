package unnamed;

import androidx.camera.core.impl.Config;
import androidx.camera.core.internal.IoConfig;

import java.util.concurrent.Executor;

/** The IO executor key (CameraX's IoConfig) the image-capture copy names. */
public final class ExecutorDefaults {
    public static final Config.Option<Executor> IO_EXECUTOR = IoConfig.OPTION_IO_EXECUTOR;

    private ExecutorDefaults() {
    }
}
