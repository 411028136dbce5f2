package unnamed;

import android.hardware.camera2.TotalCaptureResult;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * One stage of the still-capture pipeline (AePrecaptureStage): whether it is for maximum quality, the work before
 * the capture (a future of whether it ran), and its undoing when the capture is cancelled.
 */
public interface CapturePipelineStage {
    boolean isMaximizeQuality();

    ListenableFuture preCapture(TotalCaptureResult captureResult);

    void cancel();
}
