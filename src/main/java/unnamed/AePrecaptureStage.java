/*
 * Pipeline stage that, before a still capture, decides from the capture mode and the latest
 * capture result whether to start the auto-exposure precapture step, and returns a future for the
 * outcome. preCapture records in triggered whether it started a trigger. cancel reads that flag,
 * so it only undoes a trigger this stage made, and it also clears isAvailable on the shared state
 * object.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.camera.core.Logger;

import android.hardware.camera2.TotalCaptureResult;

/**
 * Capture pipeline stage that triggers the AE precapture sequence when needed.
 */
public final class AePrecaptureStage implements CapturePipelineStage {
    public final CameraControlInternal cameraControl;
    public final FeatureFlags2 state;
    public final int captureMode;
    /**
     * Set by preCapture when a trigger starts and never reset here, so every cancel after a
     * trigger cancels again.
     */
    public boolean triggered = false;

    public AePrecaptureStage(CameraControlInternal cameraControl, int captureMode, FeatureFlags2 state) {
        this.cameraControl = cameraControl;
        this.captureMode = captureMode;
        this.state = state;
    }

    @Override
    public final boolean isMaximizeQuality() {
        // Quality is maximized only for capture mode 0; any other mode returns false.
        return captureMode == 0;
    }

    @Override
    public final ListenableFuture preCapture(TotalCaptureResult captureResult) {

        if (CaptureUtils.shouldTrigger(captureMode, captureResult)) {
            Logger.d("Camera2CapturePipeline", "Trigger AE");
            this.triggered = true;
            ForwardingFuture future = ForwardingFuture.wrap(androidx.concurrent.futures.CallbackToFutureAdapter.getFuture(new DelegatingAdapter(6, this)));
            int kind = 2;
            MultiTaskHandler2 handler = new MultiTaskHandler2(kind);
            TaskExecutor executor = DeviceUtils.getTaskExecutor();
            future.getClass();
            // The result is the trigger future transformed by a DeviceStore callback that runs on
            // the executor from DeviceUtils.
            return CoroutineFailureHandler.transform(future, new DeviceStore(21, handler), executor);
        }

        // No trigger is needed, so the future completes at once with false.
        return CoroutineFailureHandler.immediate(Boolean.FALSE);
    }

    @Override
    public final void cancel() {
        if (this.triggered) {
            Logger.d("Camera2CapturePipeline", "cancel TriggerAePreCapture");
            this.cameraControl.focusMeteringControl.cancelTrigger(false, true);
            this.state.isAvailable = false;
        }
    }
}
