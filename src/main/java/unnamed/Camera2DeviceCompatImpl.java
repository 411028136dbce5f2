/*
 * Opens a camera capture session on a CameraDevice from a SessionConfigurationCompat. It checks
 * the configuration and logs a warning for each output that names a physical camera ID. The
 * executor and state callback are combined into one CameraSessionCallbacks. The session kind then
 * follows the configuration: reprocessable when an input configuration is present, constrained
 * high speed when the session type is 1, otherwise a regular session. Session callbacks are given
 * the handler from the host CameraHandlerHolder.
 */
package unnamed;

import androidx.camera.core.Logger;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.params.InputConfiguration;
import android.os.Handler;
import android.view.Surface;

import androidx.camera.camera2.internal.compat.CameraAccessExceptionCompat;
import androidx.camera.camera2.internal.compat.params.InputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.OutputConfigurationCompat;
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat;

import java.util.ArrayList;
import java.util.List;

public class Camera2DeviceCompatImpl extends CompatBase {
    public Camera2DeviceCompatImpl(CameraDevice cameraDevice, CameraHandlerHolder handlerHolder) {
        super(cameraDevice, handlerHolder);
    }

    public void createSessionWithConfiguration(SessionConfigurationCompat sessionConfigCompat) throws CameraAccessExceptionCompat {
        CameraDevice device = (CameraDevice) this.receiver;
        // Each getClass call here acts as a null check: a null device, configuration or state
        // callback throws NullPointerException before any work.
        device.getClass();
        sessionConfigCompat.getClass();
        SessionConfigurationCompat config = sessionConfigCompat;
        config.getStateCallback().getClass();
        List outputs = config.getOutputConfigurations();
        // Output configurations and an executor are both required; a missing one throws
        // IllegalArgumentException before a session is attempted.
        if (outputs == null) {
            throw new IllegalArgumentException("Invalid output configurations");
        }
        if (config.getExecutor() == null) {
            throw new IllegalArgumentException("Invalid executor");
        }
        String id = device.getId();
        for (OutputConfigurationCompat entry : (List<OutputConfigurationCompat>) outputs) {
            String physicalCameraId = entry.getPhysicalCameraId();
            // A null or empty ID counts as none. Any other ID only produces a warning, and the
            // output stays in the list passed to the device.
            if (physicalCameraId != null && !physicalCameraId.isEmpty()) {
                Logger.w("CameraDeviceCompat",
                        StringHelper.concat("Camera ", id, ": Camera doesn't support physicalCameraId ", physicalCameraId, ". Ignoring."));
            }
        }
        SessionConfigurationCompat sessionConfig = sessionConfigCompat;
        CameraSessionCallbacks callback = new CameraSessionCallbacks(sessionConfig.getExecutor(), sessionConfig.getStateCallback());
        List configurations = sessionConfig.getOutputConfigurations();
        CameraHandlerHolder holder = (CameraHandlerHolder) this.host;
        holder.getClass();
        InputConfigurationCompat inputConfig = sessionConfig.getInputConfiguration();
        Handler handler = holder.handler;

        try {
            // An input configuration takes precedence over the session type, so a reprocessable
            // request is never made high speed.
            if (inputConfig != null) {
                InputConfiguration inputConfiguration = (InputConfiguration) inputConfig.unwrap();
                inputConfiguration.getClass();
                device.createReprocessableCaptureSessionByConfigurations(inputConfiguration, SessionConfigurationCompat.transformFromCompat(configurations), callback, handler);
            } else if (sessionConfig.getSessionType() == 1) {
                // The high-speed call takes bare surfaces, so only each output's surface is passed
                // on.
                ArrayList<Surface> surfaces = new ArrayList<>(configurations.size());
                for (OutputConfigurationCompat entry : (List<OutputConfigurationCompat>) configurations) {
                    surfaces.add(entry.getSurface());
                }
                device.createConstrainedHighSpeedCaptureSession(surfaces, callback, handler);
            } else {
                device.createCaptureSessionByOutputConfigurations(SessionConfigurationCompat.transformFromCompat(configurations), callback, handler);
            }
            return;
        } catch (CameraAccessException e) {
            // The platform exception is converted and rethrown as CameraAccessExceptionCompat, the
            // only checked exception this method declares.
            throw CameraAccessExceptionCompat.toCameraAccessExceptionCompat(e);
        }
    }
}
