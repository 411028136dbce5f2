package unnamed;

import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.camera2.internal.Camera2InternalBridge;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs one step with its argument on the executor it is handed to. Kind 7: the session-config update of
 * Camera2CameraControlImpl.updateSessionConfigAsync (the completer follows the session update it starts).
 */
public final class ArgRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final CallbackToFutureAdapter.Completer completer;

    public ArgRunnable(Object target, int kind, CallbackToFutureAdapter.Completer completer) {
        this.target = target;
        this.kind = kind;
        this.completer = completer;
    }

    @Override
    public void run() {
        Camera2CameraControlImpl cameraControl = (Camera2CameraControlImpl) target;
        long sessionUpdateId = Camera2InternalBridge.updateSessionConfigSynchronous(cameraControl);
        Futures.propagate((ListenableFuture) LibraryFields.call(cameraControl, "waitForSessionUpdateId", sessionUpdateId), completer);
    }
}
