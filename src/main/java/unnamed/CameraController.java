package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.view.Surface;

import androidx.camera.core.CameraState;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * The project's camera-device controller (the Camera2 camera role its camera tasks drive: DispatchTask3,
 * SharedHelper, TaskRunnable2, UseCaseTask). It opens and closes one camera device, keeps its internal state as a
 * DeviceSessionState, keeps the capture sessions being closed, and its use cases in a UseCaseRegistry.
 */
public class CameraController {
    /** The camera's id as the camera service knows it. */
    public static final class Info {
        public final String id;

        public Info(String id) {
            this.id = id;
        }
    }

    /** The operating mode the coordinator set; status 2 is the concurrent mode, in which a session is CONFIGURED. */
    public static final class OperatingMode {
        public volatile int status;
    }

    public volatile DeviceSessionState state = DeviceSessionState.INITIALIZED;
    public final Info cameraInfo;
    public final OperatingMode pendingConfig = new OperatingMode();
    public final Set pendingContexts = new HashSet();
    public final UseCaseRegistry useCaseRegistry = new UseCaseRegistry();
    public CameraState.StateError lastError;
    private final Context context;
    private CameraDevice device;
    private CameraCaptureSession session;

    public CameraController(Context context, String cameraId) {
        this.context = context;
        this.cameraInfo = new Info(cameraId);
    }

    public void debugLog(String message, Throwable throwable) {
        Logger.d("Camera2CameraImpl", "{" + this + "} " + message, throwable);
    }

    public void logWarning(String message, Throwable throwable) {
        Logger.w("Camera2CameraImpl", "{" + this + "} " + message, throwable);
    }

    public void setState(DeviceSessionState newState) {
        transitionState(newState, null, true);
    }

    /** Moves to newState and keeps the error that caused it (null when none); notify logs the move. */
    public void transitionState(DeviceSessionState newState, CameraState.StateError error, boolean notify) {
        if (notify) {
            debugLog("Transitioning camera internal state: " + state + " --> " + newState, null);
        }
        state = newState;
        lastError = error;
    }

    /** Releases a capture session that is being closed; the future ends when the session hands its release on. */
    public ListenableFuture close(CaptureSession captureSession) {
        return CallbackToFutureAdapter.getFuture(new SessionReleaser(captureSession));
    }

    /** Opens the camera device; an open after an error (fromReopen) keeps the REOPENING bookkeeping out. */
    @SuppressLint("MissingPermission")
    public void openCamera(boolean fromReopen) {
        if (!fromReopen) {
            lastError = null;
        }
        transitionState(DeviceSessionState.OPENING, null, true);
        try {
            CameraManager manager = context.getSystemService(CameraManager.class);
            manager.openCamera(cameraInfo.id, new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    if (state != DeviceSessionState.OPENING) {
                        camera.close();
                        return;
                    }
                    device = camera;
                    setState(DeviceSessionState.OPENED);
                    openSession();
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    camera.close();
                    device = null;
                    setState(DeviceSessionState.INITIALIZED);
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    logWarning("Camera device error " + error, null);
                    camera.close();
                    device = null;
                    transitionState(DeviceSessionState.INITIALIZED, CameraState.StateError.create(error), true);
                }
            }, null);
        } catch (CameraAccessException | SecurityException | IllegalArgumentException e) {
            logWarning("Unable to open camera " + cameraInfo.id, e);
            transitionState(DeviceSessionState.INITIALIZED, CameraState.StateError.create(1, e), true);
        }
    }

    /** Closes the session and the device; a camera being released ends RELEASED, any other INITIALIZED. */
    public void closeCamera(boolean abortInFlight) {
        if (abortInFlight && session != null) {
            try {
                session.abortCaptures();
            } catch (CameraAccessException | IllegalStateException e) {
                logWarning("Unable to abort captures", e);
            }
        }
        closeSession();
        if (device != null) {
            device.close();
            device = null;
        }
        setState(state == DeviceSessionState.RELEASING ? DeviceSessionState.RELEASED : DeviceSessionState.INITIALIZED);
    }

    public void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
    }

    /** A reset drops the current session; the next openSession builds it again from the attached use cases. */
    public void resetSession() {
        closeSession();
    }

    /** Forgets the use cases that are neither attached nor active. */
    public void refreshUseCases() {
        Iterator<UseCaseEntry> it = useCaseRegistry.entries.values().iterator();
        while (it.hasNext()) {
            UseCaseEntry entry = it.next();
            if (!entry.attached && !entry.active) {
                it.remove();
            }
        }
    }

    /** With no attached use case left there is nothing to capture into: the session is closed. */
    public void updateSessionConfig() {
        if (useCaseRegistry.getAttachedUseCases().isEmpty()) {
            closeSession();
        }
    }

    /** Creates a capture session on the open device over the attached use cases' ready surfaces. */
    public void openSession() {
        if (device == null) {
            return;
        }
        List<Surface> surfaces = new ArrayList<>();
        for (SessionConfig config : useCaseRegistry.getAttachedUseCases()) {
            for (DeferrableSurface surface : config.getSurfaces()) {
                ListenableFuture<Surface> future = surface.getSurface();
                if (future.isDone()) {
                    try {
                        surfaces.add(future.get());
                    } catch (Exception e) {
                        logWarning("Surface not available", e);
                    }
                }
            }
        }
        if (surfaces.isEmpty()) {
            return;
        }
        try {
            device.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession captureSession) {
                    session = captureSession;
                    if (pendingConfig.status == 2 && state == DeviceSessionState.OPENED) {
                        setState(DeviceSessionState.CONFIGURED);
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession captureSession) {
                    logWarning("Unable to configure camera " + cameraInfo.id, null);
                }
            }, null);
        } catch (CameraAccessException e) {
            logWarning("Unable to configure camera due to " + e.getMessage(), null);
        }
    }
}
