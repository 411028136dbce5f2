package androidx.camera.core.streamsharing;

import androidx.camera.core.impl.Config;

/** Hands the project's camera code the package-private members of CameraX's stream-sharing package. */
public final class StreamSharingBridge {
    private StreamSharingBridge() {
    }

    public static Config.Option captureTypesOption() {
        return StreamSharingConfig.OPTION_CAPTURE_TYPES;
    }
}
