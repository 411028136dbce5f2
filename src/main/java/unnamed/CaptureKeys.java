package unnamed;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.core.impl.Config;

/** The camera2 option keys a use case's config is read by: CameraX's Camera2ImplConfig options. */
public interface CaptureKeys {
    Config.Option<Integer> TEMPLATE_TYPE = Camera2ImplConfig.TEMPLATE_TYPE_OPTION;
    Config.Option<CameraCaptureSession.CaptureCallback> SESSION_CAPTURE_CALLBACK = Camera2ImplConfig.SESSION_CAPTURE_CALLBACK_OPTION;
}
